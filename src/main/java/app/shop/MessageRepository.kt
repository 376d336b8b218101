/*
 * Holds the message list and the unread count as state flows, with read-only views for callers and
 * internal mutable ones for writes. fetchPage replaces both from the server's /messages response.
 * markRead and markAllRead post to the server first and then patch the local list and count, so
 * the flows follow the server without a refetch. If a post throws, the local state is left
 * unchanged.
 */
package app.shop

import app.api.ApiClient
import app.model.Message
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 消息中心仓库 - 消息列表和未读数统一入口。
 */
object MessageRepository {

    internal val _messages = MutableStateFlow(emptyList<Message>())
    val messages = _messages.asStateFlow()

    internal val _unreadCount = MutableStateFlow(0)
    val unreadCount = _unreadCount.asStateFlow()

    /**
     * The limit is clamped to 1..100, so 500 is sent as 100 and 0 as 1. A blank category omits the
     * parameter. When logged out the method returns with state untouched.
     */
    suspend fun fetchPage(limit: Int = 50, category: String = "") {
        if (!ApiClient.isLoggedIn()) return
        val params = mutableMapOf("limit" to limit.coerceIn(1, 100).toString())
        if (!category.isNullOrBlank()) params["category"] = category
        val resp = ApiClient.getJson("/messages", params)
        val data = ApiClient.asJsonObject(resp)
        val itemsArr = data.optJSONArray("items")
        // A response without an items array clears the list to empty.
        val items = if (itemsArr == null) {
            emptyList<Message>()
        } else {
            buildList(itemsArr.length()) {
                for (i in 0 until itemsArr.length()) {
                    val obj = itemsArr.optJSONObject(i) ?: continue
                    val type = obj.optString("type")
                    add(
                        Message(
                            id = obj.optLong("id", 0L),
                            type = type,
                            title = obj.optString("title"),
                            content = obj.optString("content"),
                            link = obj.optString("link"),
                            read = obj.optBoolean("read", false),
                            createdAt = obj.optLong("createdAt", 0L),
                            category = obj.optString("category").ifBlank {
                                // A blank server category is derived from type: "REFUND" gives
                                // "ORDER", "LOTTERY" gives "ACTIVITY", and an unknown or empty
                                // type gives "SYSTEM".
                                when (type) {
                                    "ORDER_REWARD", "ORDER_GIFT", "ORDER", "REFUND", "SUPPORT" -> "ORDER"
                                    "SHARE_REWARD", "REFERRAL", "REFERRAL_REWARD", "ASSIST",
                                    "MEMBER_UPGRADE", "MEMBER_GIFT", "COUPON_EXPIRING",
                                    "PRICE_DROP", "REPURCHASE", "LOTTERY" -> "ACTIVITY"
                                    else -> "SYSTEM"
                                }
                            }
                        )
                    )
                }
            }
        }
        _messages.value = items
        // Reads "unreadCount", falls back to "unread", then to 0.
        _unreadCount.value = data.optInt("unreadCount", data.optInt("unread", 0))
    }

    suspend fun markRead(id: Long) {
        ApiClient.postJson("/messages/$id/read", null)
        // The count drops only if a matching message was unread locally, so a repeated call cannot
        // decrement twice, and it never goes below 0.
        var changed = false
        _messages.value = _messages.value.map { message ->
            if (message.id == id && !message.read) {
                changed = true
                Message.markAsRead(message)
            } else {
                message
            }
        }
        if (changed) {
            _unreadCount.value = (_unreadCount.value - 1).coerceAtLeast(0)
        }
    }

    suspend fun markAllRead() {
        ApiClient.postJson("/messages/read-all", null)
        _messages.value = _messages.value.map { Message.markAsRead(it) }
        // Zeroed outright rather than recomputed from the list.
        _unreadCount.value = 0
    }
}
