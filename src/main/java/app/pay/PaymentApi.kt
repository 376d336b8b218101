/*
 * Wraps the payment endpoints of ApiClient: listing channels with their methods, requesting prepay
 * parameters for an order, and polling an order's payment status. Replies are read with opt
 * getters, so absent fields become defaults instead of errors.
 */
package app.pay

import app.api.ApiClient
import app.model.OrderStatus
import org.json.JSONObject

object PaymentApi {
    suspend fun loadChannels(): List<PayChannel> {
        val response = ApiClient.get("/pay/channels", mapOf("client" to "app"))
        
        val channels = mutableListOf<PayChannel>()
        val list = ApiClient.toJsonArray(response)
        for (i in 0 until list.length()) {
            // Entries that are not objects are skipped instead of failing the whole list, and the
            // same holds for methods below.
            val obj = list.optJSONObject(i) ?: continue
            val methodsArr = obj.optJSONArray("methods")
            val methods = mutableListOf<PayMethod>()
            
            methodsArr?.let { arr ->
                for (j in 0 until arr.length()) {
                    val mObj = arr.optJSONObject(j) ?: continue
                    // A missing enabled flag counts as enabled, for methods and channels alike.
                    methods.add(
                        PayMethod(
                            id = mObj.optString("id"),
                            name = mObj.optString("name"),
                            enabled = mObj.optBoolean("enabled", true),
                            hint = mObj.optString("hint")
                        )
                    )
                }
            }
            
            channels.add(
                PayChannel(
                    obj.optString("id"),
                    obj.optString("name"),
                    obj.optBoolean("enabled", true),
                    obj.optString("hint"),
                    ArrayList(methods)
                )
            )
        }
        return channels
    }

    suspend fun prepayOrder(orderId: String, channel: String, method: String, client: String): JSONObject {
        val body = JSONObject().apply {
            put("channel", channel)
            // A blank method is left out of the body entirely, so the server sees only channel and
            // client.
            if (!method.isBlank()) put("method", method)
            put("client", client)
        }
        val response = ApiClient.toJsonObject(ApiClient.post("/orders/$orderId/prepay", body))
        // If the reply wraps its parameters in a payload object, that object is returned;
        // otherwise the whole reply is returned.
        return response.optJSONObject("payload") ?: response
    }

    suspend fun queryPayStatus(orderId: String): PayStatus {
        val response = ApiClient.toJsonObject(ApiClient.get("/orders/$orderId/pay-status", emptyMap()))
        val statusStr = response.optString("status")
        
        // Unknown status values fall back to pending payment
        val status = try {
            // valueOf matches only the exact constant name and throws IllegalArgumentException on
            // any other text, such as a lowercase name.
            OrderStatus.valueOf(statusStr)
        } catch (e: Throwable) {
            OrderStatus.PENDING_PAYMENT
        }
        
        return PayStatus(
            status = status,
            payChannel = response.optString("payChannel"),
            transactionId = response.optString("transactionId"),
            paidAt = response.optLong("paidAt", 0L)
        )
    }
}
