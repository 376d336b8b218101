/*
 * Keeps a process-wide, in-memory copy of the user's orders and shipment-reminder timestamps,
 * loaded and changed only through ApiClient, and exposes both as read-only StateFlows. refresh
 * replaces both flows from one GET /orders response. createOrder and applyRefund suspend and let
 * errors reach the caller, while remindShipment and the confirm/cancel transitions run on a
 * background scope and drop any failure. parseOrder turns each JSON order into an Order, filling
 * defaults for absent fields. orderById, byStatus and countByStatus read only the current
 * snapshot, so they show whatever was last loaded or updated.
 */
package com.ixdanex.store.data.repository

import com.ixdanex.store.data.model.Address
import com.ixdanex.store.data.model.Order
import com.ixdanex.store.data.model.OrderLine
import com.ixdanex.store.data.model.OrderStatus
import com.ixdanex.store.data.remote.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Orders. State transitions go through the backend
 * (/orders/:id/confirm | /cancel | /refund | /remind).
 */
object OrderRepository {
    /**
     * SupervisorJob stops one failed launch from cancelling the scope, so later reminders and
     * transitions can still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _orders = MutableStateFlow<List<Order>>(emptyList())
    val orders: StateFlow<List<Order>> = _orders.asStateFlow()

    /** orderId → remindedAt (epoch ms). */
    private val _reminders = MutableStateFlow<Map<String, Long>>(emptyMap())
    val reminders: StateFlow<Map<String, Long>> = _reminders.asStateFlow()

    suspend fun refresh() {
        val res = ApiClient.asArray(ApiClient.get("/orders"))
        val list = (0 until res.length()).mapNotNull { res.optJSONObject(it)?.let(::parseOrder) }
        _orders.value = list
        // Reminders come from the same response as the orders. Entries whose remindedAt is missing
        // or not positive are skipped, so [{id:"a",remindedAt:5},{id:"b"}] yields {"a"→5}. Array
        // elements that are not objects are skipped in both passes.
        _reminders.value = (0 until res.length()).mapNotNull { res.optJSONObject(it) }
            .filter { it.optLong("remindedAt", 0) > 0 }
            .associate { it.optString("id") to it.optLong("remindedAt", 0) }
    }

    fun clearLocal() {
        _orders.value = emptyList()
        _reminders.value = emptyMap()
    }

    /**
     * Submits the order via POST /orders and prepends the created order
     * to the local list.
     */
    suspend fun createOrder(address: Address, couponId: String?, usePoints: Boolean = false, remark: String = ""): Order {
        val body = JSONObject().put("addressId", address.id)
        // A blank coupon id is treated like null and left out of the body.
        if (couponId != null && couponId.isNotBlank()) body.put("couponId", couponId)
        if (usePoints) body.put("usePoints", true)
        // The remark is trimmed before the 100-character cap, so surrounding spaces do not use up
        // the limit.
        if (remark.isNotBlank()) body.put("remark", remark.trim().take(100))
        val created = parseOrder(ApiClient.asObject(ApiClient.post("/orders", body)))
        // Putting the new order first keeps the newest order at the head of the list.
        _orders.value = listOf(created) + _orders.value
        // Sync cart, coupons and user with the server; failures are ignored.
        runCatching { CartRepository.refresh() }
        runCatching { CouponRepository.refresh() }
        runCatching { AuthRepository.refreshUser() }
        return created
    }

    /** 催发货 — one click via backend. */
    fun remindShipment(orderId: String) {
        scope.launch {
            runCatching {
                val res = ApiClient.post("/orders/$orderId/remind")
                // If the response has no remindedAt, the device clock is used as the reminder
                // time.
                val stamp = ApiClient.asObject(res).optLong("remindedAt", System.currentTimeMillis())
                _reminders.value = _reminders.value + (orderId to stamp)
            }
        }
    }

    fun confirmReceipt(orderId: String) = transition(orderId, "confirm")

    fun cancel(orderId: String) = transition(orderId, "cancel")

    /** 申请退货 退款 — replaces the local order with the one the backend returns. */
    suspend fun applyRefund(orderId: String, reason: String): Order {
        val res = ApiClient.post("/orders/$orderId/refund", JSONObject().put("reason", reason))
        val updated = parseOrder(ApiClient.asObject(res))
        // Only the order with a matching id is replaced. If no local order has that id, the list
        // stays the same and the returned order is not added.
        _orders.value = _orders.value.map { if (it.id == orderId) updated else it }
        return updated
    }

    fun orderById(id: String): Order? = _orders.value.firstOrNull { it.id == id }

    /**
     * A null status means no filter, so the whole current list is returned.
     */
    fun byStatus(status: OrderStatus?): List<Order> {
        val list = _orders.value
        return if (status == null) list else list.filter { it.status == status }
    }

    fun countByStatus(status: OrderStatus): Int = _orders.value.count { it.status == status }

    /**
     * The action becomes the last path segment, as in /orders/42/cancel. Any network or parse
     * error is swallowed, which leaves the local order unchanged.
     */
    private fun transition(orderId: String, action: String) {
        scope.launch {
            runCatching {
                val res = ApiClient.post("/orders/$orderId/$action")
                val updated = parseOrder(ApiClient.asObject(res))
                _orders.value = _orders.value.map { if (it.id == orderId) updated else it }
            }
        }
    }
}

/**
 * Absent fields become empty strings, a price of 0.0 and a quantity of 1.
 */
private fun JSONObject.toOrderLine() = OrderLine(
    productId = optString("productId"),
    name = optString("name"),
    imageKeyword = optString("imageKeyword"),
    specText = optString("specText"),
    price = optDouble("price", 0.0),
    quantity = optInt("quantity", 1)
)

/**
 * A missing "lines" array gives an order with no lines, and non-object entries in the array are
 * skipped. A missing address becomes an Address of five empty strings, so the result is never
 * null.
 */
fun parseOrder(o: JSONObject): Order {
    val lines = o.optJSONArray("lines") ?: JSONArray()
    val ls = (0 until lines.length())
        .mapNotNull { lines.optJSONObject(it) }
        .map { it.toOrderLine() }
    return Order(
        id = o.optString("id"),
        lines = ls,
        totalAmount = o.optDouble("totalAmount", 0.0),
        freight = o.optDouble("freight", 0.0),
        discountAmount = o.optDouble("discountAmount", 0.0),
        // 未知状态值回退为待支付
        status = runCatching { OrderStatus.valueOf(o.optString("status")) }
            .getOrDefault(OrderStatus.PENDING_PAYMENT),
        payChannel = o.optString("payChannel"),
        transactionId = o.optString("transactionId"),
        paidAt = o.optLong("paidAt", 0L),
        shippedAt = o.optLong("shippedAt", 0L),
        expressCompany = o.optString("expressCompany"),
        trackingNo = o.optString("trackingNo"),
        createdAt = o.optLong("createdAt", 0L),
        address = o.optJSONObject("address")?.toAddress()
            ?: Address("", "", "", "", ""),
        refundStatus = o.optString("refundStatus"),
        refundAmount = o.optDouble("refundAmount", 0.0),
        refundReason = o.optString("refundReason"),
        refundAppliedAt = o.optLong("refundAppliedAt", 0L)
    )
}
