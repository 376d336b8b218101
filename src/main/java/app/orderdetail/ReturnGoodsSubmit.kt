/*
 * Submits a return request for an order. On success it stores the order the repository returns in
 * resultState and reports it; on failure it reports the exception message.
 */
package app.orderdetail

import androidx.compose.runtime.MutableState
import app.model.Order
import app.shop.OrderRepository
import kotlinx.coroutines.CoroutineScope

class ReturnGoodsSubmit(
    private val request: Order,
    private val orderId: String,
    private val reason: String,
    private val onMessage: (String) -> Unit,
    private val resultState: MutableState<Order?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { OrderRepository.requestReturn(request.id, orderId, reason) }
            .onSuccess {
                // Replaces the whole order state with the repository result.
                resultState.value = it
                onMessage("退货物流已提交")
            }
            .onFailure { onMessage(it.message ?: "提交失败") }
    }
}
