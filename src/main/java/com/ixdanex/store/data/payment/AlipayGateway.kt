/*
 * Launches an Alipay payment from an Activity on the IO dispatcher and turns the SDK's result map
 * into a PayLaunchResult for callers.
 */
package com.ixdanex.store.data.payment

import android.app.Activity
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AlipayGateway {
    suspend fun pay(activity: Activity, orderString: String): PayLaunchResult = withContext(Dispatchers.IO) {
        // A blank order string fails at once without calling the SDK.
        if (orderString.isBlank()) return@withContext PayLaunchResult.Failed("支付宝下单参数缺失")
        // Any exception thrown by the SDK call returns Failed carrying the exception's message, or
        // a fixed fallback text when that message is null.
        val result = runCatching { PayTask(activity).payV2(orderString, true) }
            .getOrElse { error ->
                return@withContext PayLaunchResult.Failed(error.message ?: "支付宝唤起失败")
            }
        // Map the SDK's resultStatus code; unlisted codes are reported as unknown
        when (result["resultStatus"].orEmpty()) {
            "9000" -> PayLaunchResult.Success
            "6001" -> PayLaunchResult.Cancelled
            "4000", "5000", "6002", "8000" -> PayLaunchResult.Failed(result["memo"]?.ifBlank { "支付未完成" } ?: "支付未完成")
            else -> PayLaunchResult.Unknown
        }
    }
}
