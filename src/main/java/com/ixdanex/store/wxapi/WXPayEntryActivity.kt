package com.ixdanex.store.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixdanex.store.data.local.LocalStore
import com.ixdanex.store.data.payment.WechatPayBridge
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat's payment answer comes back to `<package>.wxapi.WXPayEntryActivity`: the code goes to
 * [WechatPayBridge], where the waiting payment reads it, and the activity closes at once.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocalStore.init(this)
        // The app id WechatGateway stored before handing the request to WeChat.
        api = WXAPIFactory.createWXAPI(this, LocalStore.getString(WechatPayBridge.KEY_APP_ID).orEmpty(), true)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(request: BaseReq) {
        finish()
    }

    override fun onResp(response: BaseResp) {
        if (response.type == ConstantsAPI.COMMAND_PAY_BY_WX) WechatPayBridge.post(response.errCode)
        finish()
    }
}
