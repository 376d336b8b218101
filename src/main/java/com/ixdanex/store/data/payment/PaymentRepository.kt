/*
 * Reads payment channels, requests prepay parameters, triggers a mock payment and reads an order's
 * payment status, each through ApiClient JSON calls. Parsing is lenient, so missing fields become
 * defaults rather than errors.
 */
package com.ixdanex.store.data.payment

import com.ixdanex.store.data.model.OrderStatus
import com.ixdanex.store.data.remote.ApiClient

import org.json.JSONObject

object PaymentRepository {
    suspend fun channels(): List<PayChannel> {
        val data = ApiClient.asArray(ApiClient.get("/pay/channels"))
        // Entries that are not JSON objects are skipped
        return (0 until data.length()).mapNotNull { index ->
            val item = data.optJSONObject(index) ?: return@mapNotNull null
            PayChannel(
                id = item.optString("id"),
                name = item.optString("name"),
                enabled = item.optBoolean("enabled", true),
                hint = item.optString("hint")
            )
        }
    }

    suspend fun prepay(orderId: String, channelId: String): JSONObject = ApiClient.asObject(
        ApiClient.post("/orders/$orderId/prepay", JSONObject().put("channel", channelId))
    )

    suspend fun mockPay(orderId: String) {
        ApiClient.post("/orders/$orderId/pay")
    }

    suspend fun status(orderId: String): PayStatus {
        val data = ApiClient.asObject(ApiClient.get("/orders/$orderId/pay-status"))
        // An unknown or empty status string makes valueOf throw, and the result falls back to
        // PENDING_PAYMENT; paidAt is 0 when absent.
        return PayStatus(
            status = runCatching { OrderStatus.valueOf(data.optString("status")) }.getOrDefault(OrderStatus.PENDING_PAYMENT),
            payChannel = data.optString("payChannel"),
            transactionId = data.optString("transactionId"),
            paidAt = data.optLong("paidAt", 0L)
        )
    }
}
