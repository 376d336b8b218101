package com.ixdanex.store.data.repository

import com.ixdanex.store.data.model.Address
import com.ixdanex.store.data.model.Order
import com.ixdanex.store.data.model.OrderStatus
import com.ixdanex.store.data.remote.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Orders. State transitions go through the backend
 * (/orders/:id/confirm | /refund | /remind).
 */
object OrderRepository {
    /**
     * SupervisorJob keeps one failed launch from cancelling the other jobs in this scope.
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
        // Reminders are rebuilt from the same response, so any local stamp the server no longer
        // reports is dropped, and entries without a positive remindedAt are skipped.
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
    suspend fun createOrder(address: Address, couponId: String?, usePoints: Boolean = false): Order {
        val body = JSONObject().put("addressId", address.id)
        // Null or blank coupon ids are left out of the request.
        if (couponId != null && couponId.isNotBlank()) body.put("couponId", couponId)
        if (usePoints) body.put("usePoints", true)
        val created = parseOrder(ApiClient.asObject(ApiClient.post("/orders", body)))
        // The new order goes first. Assigning a new list, rather than changing the old one, is
        // what makes the StateFlow emit.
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
            // Errors are swallowed, so on failure the reminders stay as they were and the caller
            // is never told.
            runCatching {
                val res = ApiClient.post("/orders/$orderId/remind")
                // Uses the device clock when the response carries no remindedAt.
                val stamp = ApiClient.asObject(res).optLong("remindedAt", System.currentTimeMillis())
                _reminders.value = _reminders.value + (orderId to stamp)
            }
        }
    }

    fun confirmReceipt(orderId: String) = transition(orderId, "confirm")

    /** 申请退货 退款 — replaces the local order with the one the backend returns. */
    suspend fun applyRefund(orderId: String, reason: String): Order {
        val res = ApiClient.post("/orders/$orderId/refund", JSONObject().put("reason", reason))
        val updated = parseOrder(ApiClient.asObject(res))
        // If no local order has this id, the list is left unchanged and the returned order is not
        // added.
        _orders.value = _orders.value.map { if (it.id == orderId) updated else it }
        return updated
    }

    fun orderById(id: String): Order? = _orders.value.firstOrNull { it.id == id }

    fun byStatus(status: OrderStatus?): List<Order> {
        val list = _orders.value
        // A null status means all orders.
        return if (status == null) list else list.filter { it.status == status }
    }

    fun countByStatus(status: OrderStatus): Int = _orders.value.count { it.status == status }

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
