/*
 * Turns a JSON order into a PayResult. It checks that appid and prepayid are present, checks that
 * the DyPay app is usable, builds the SDK parameter map, and then waits on payRequest. Each early
 * stop, and a timeout, becomes a PayFailed.
 */
package app.pay

import android.app.Activity
import com.ss.android.dypay.api.DyPay
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

object PayOrderHandler {

    suspend fun handle(activity: Activity, json: JSONObject): PayResult {
        val appId = json.optString("appid")
        val prepayId = json.optString("prepayid")
        if (appId.isBlank() || prepayId.isBlank()) return PayFailed("抖音支付下单参数缺失")

            // An exception from the availability check counts as not usable.
            val available = runCatching { DyPay.isDypayAppUsable(activity) }.getOrDefault(false)
            if (!available) return PayFailed("未安装抖音或版本过低，请先安装/升级抖音")

            runCatching { DyPay.setAppId(appId) }
            val partnerId = json.optString("partnerid")
            // A blank or absent package becomes Sign=DYPay. Other absent fields are sent as empty
            // strings.
            val packageValue = json.optString("package").let { if (it.isBlank()) "Sign=DYPay" else it }
            val params = mapOf(
                "appid" to appId,
                "partnerid" to partnerId,
                "prepayid" to prepayId,
                "package" to packageValue,
                "noncestr" to json.optString("noncestr"),
                "timestamp" to json.optString("timestamp"),
                "sign" to json.optString("sign")
            )
            // After 120,000 ms the wait is cancelled and yields null, which becomes the timeout
            // PayFailed.
            return withTimeoutOrNull(120_000) { payRequest(activity, params) } ?: PayFailed("抖音支付超时，请稍后重试")
    }
}
