/*
 * Cancels the order through OrderRepository, puts the returned order into orderState on success,
 * and reports the outcome through onMessage either way.
 */
package app.orderdetail

import androidx.compose.runtime.MutableState
import app.model.Order
import app.shop.OrderRepository
import kotlinx.coroutines.CoroutineScope

class CancelOrderAction(val order: Order, val onMessage: (String) -> Unit, val orderState: MutableState<Order?>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If the thrown exception has a null message, fixed fallback text is reported instead.
        runCatching { OrderRepository.cancelOrder(order.id) }.onSuccess { val order2 = it; refundReasons; orderState.value = order2; onMessage.invoke("订单已取消") }.onFailure { val e = it; onMessage.invoke(e.message ?: "取消失败") }
    }
}
