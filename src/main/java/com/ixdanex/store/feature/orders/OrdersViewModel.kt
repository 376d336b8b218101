/*
 * Holds a status filter and exposes the repository's orders narrowed by it, the repository's
 * reminders, and a refund action; selectStatus changes the filter, which re-filters orders.
 */
package com.ixdanex.store.feature.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdanex.store.data.model.Order
import com.ixdanex.store.data.model.OrderStatus
import com.ixdanex.store.data.repository.OrderRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class OrdersViewModel : ViewModel() {
    /** null = 全部 */
    private val _selectedStatus = MutableStateFlow<OrderStatus?>(null)
    val selectedStatus = _selectedStatus.asStateFlow()

    /**
     * Recomputes when either the order list or the filter emits; upstream collection stops 5 s
     * after the last subscriber leaves, and the value starts as byStatus(null).
     */
    val orders: StateFlow<List<Order>> = combine(OrderRepository.orders, _selectedStatus) { list, status ->
        if (status == null) list else list.filter { it.status == status }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), OrderRepository.byStatus(null))

    val reminders: StateFlow<Map<String, Long>> = OrderRepository.reminders

    fun selectStatus(status: OrderStatus?) {
        _selectedStatus.value = status
    }

    fun applyRefund(orderId: String, reason: String, onDone: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            // Any exception from the repository becomes onDone(false, …) with its message or a
            // fixed fallback; onDone runs inside the launched coroutine.
            runCatching { OrderRepository.applyRefund(orderId, reason) }
                .onSuccess { onDone(true, "退款申请已提交，请等待商家审核") }
                .onFailure { onDone(false, it.message ?: "申请失败，请稍后重试") }
        }
    }
}
