/*
 * Starts WeChat Pay from server-supplied prepay JSON. It clears WechatPayBridge, stores the app
 * id, registers the app with the WeChat SDK and sends a PayReq. A successful send only means
 * WeChat was opened, so the result is Unknown.
 */
package com.ixdanex.store.data.payment

import android.content.Context

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ixdanex.store.data.local.LocalStore

import org.json.JSONObject

object WechatGateway {
    fun pay(context: Context, payload: JSONObject): PayLaunchResult {
        val appId = payload.optString("appId")
        val prepayId = payload.optString("prepayId")
        if (appId.isBlank() || prepayId.isBlank()) return PayLaunchResult.Failed("微信下单参数缺失")

        // Cleared before sending, so an errCode left from an earlier payment is not read as this
        // one's result.
        WechatPayBridge.reset()
        LocalStore.putString(WechatPayBridge.KEY_APP_ID, appId)
        val api = WXAPIFactory.createWXAPI(context.applicationContext, appId, true)
        if (!api.isWXAppInstalled) return PayLaunchResult.Failed("未安装微信客户端")
        api.registerApp(appId)

        val request = PayReq().apply {
            this.appId = appId
            partnerId = payload.optString("partnerId")
            this.prepayId = prepayId
            // The JSON key "package" maps to packageValue, and absent fields become empty strings.
            packageValue = payload.optString("package")
            nonceStr = payload.optString("nonceStr")
            timeStamp = payload.optString("timestamp")
            sign = payload.optString("sign")
        }
        return if (api.sendReq(request)) PayLaunchResult.Unknown else PayLaunchResult.Failed("微信支付唤起失败")
    }
}
