/*
 * Submits a refund for the order with orderId and reason through OrderRepository. On success it
 * stores the returned order in refundState, and it reports the outcome through onMessage.
 */
package app.orderdetail

import androidx.compose.runtime.MutableState
import app.model.Order
import app.shop.OrderRepository
import kotlinx.coroutines.CoroutineScope

class RefundApplyAction(val order: Order, val orderId: String, val reason: String, val onMessage: (String) -> Unit, val refundState: MutableState<Order?>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The result is a pair: the updated order, and a flag that picks which of the two success
        // messages is shown.
        runCatching { OrderRepository.refundOrder(order.id, orderId, reason) }.onSuccess { val updated = it.first; val result = it.second; refundReasons; refundState.value = updated; onMessage.invoke(if (result) "已自动退款，款项将退回原支付账户" else "退款申请已提交，等待商家审核") }.onFailure { val e = it; onMessage.invoke(e.message ?: "申请失败") }
    }
}
