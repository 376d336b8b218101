/*
 * Holds the latest WeChat Pay result code as a StateFlow. Null means no code since the last reset,
 * and post overwrites any earlier value.
 */
package com.ixdanex.store.data.payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object WechatPayBridge {
    const val KEY_APP_ID = "wechat_pay_app_id"
    private val _errCode = MutableStateFlow<Int?>(null)
    val errCode: StateFlow<Int?> = _errCode.asStateFlow()

    fun reset() {
        _errCode.value = null
    }

    fun post(code: Int) {
        _errCode.value = code
    }
}
