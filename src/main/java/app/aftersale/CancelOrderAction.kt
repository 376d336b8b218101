/*
 * Cancels the order through OrderRepository, then reports a fixed success text, the error message,
 * or a fallback text to onAction.
 */
package app.aftersale

import app.model.Order
import app.shop.OrderRepository

suspend fun cancelOrderAction(order: Order, onAction: (String) -> Unit) {
    val result = runCatching {
        OrderRepository.cancelOrder(order.id)
    }
    if (result.isSuccess) {
        onAction("订单已取消")
    }
    result.onFailure { error -> onAction(error.message ?: "取消失败") }
}
