/*
 * Creates and lists support tickets through ApiClient. Each server JSON object is turned into a
 * SupportTicket by toTicket. categories pairs each code sent to the server with a Chinese display
 * label.
 */
package app.shop

import app.api.ApiClient
import org.json.JSONObject

object SupportTicketApi {
    /**
     * Missing fields get defaults: category OTHER, status OPEN, timestamps 0, and empty text
     * elsewhere.
     */
    fun JSONObject.toTicket() = SupportTicket(
        id = optString("id"),
        orderId = optString("orderId"),
        category = optString("category", "OTHER"),
        content = optString("content"),
        status = optString("status", "OPEN"),
        reply = optString("reply"),
        repliedAt = optLong("repliedAt", 0),
        createdAt = optLong("createdAt", 0)
    )

    suspend fun createTicket(category: String, content: String): SupportTicket {
        val json = JSONObject().put("category", category).put("content", content)
        return ApiClient.toJsonObject(ApiClient.postJson("/support/tickets", json)).toTicket()
    }

    suspend fun fetchTickets(): List<SupportTicket> {
        val array = ApiClient.toJsonArray(ApiClient.getJson("/support/tickets", emptyMap()))
        val tickets = ArrayList<SupportTicket>(array.length())
        for (i in 0 until array.length()) {
            // Array entries that are not JSON objects are skipped rather than failing the whole
            // list.
            val json = array.optJSONObject(i) ?: continue
            tickets.add(json.toTicket())
        }
        return tickets
    }

    val categories: List<Pair<String, String>> = listOf(
        "AFTER_SALE" to "售后问题",
        "LOGISTICS" to "物流问题",
        "INVOICE" to "发票问题",
        "PAYMENT" to "支付问题",
        "OTHER" to "其他问题"
    )
}
