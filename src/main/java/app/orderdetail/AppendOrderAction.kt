/*
 * Posts a follow-up to an existing review for an order. On success it clears the submitting state,
 * reports the result and calls loadOrder; a failure only reports an error message.
 */
package app.orderdetail

import androidx.compose.runtime.MutableState
import app.model.MyReview
import app.model.Order
import app.shop.OrderRepository
import kotlinx.coroutines.CoroutineScope

class AppendOrderAction(
    private val draft: MyReview,
    private val orderId: String,
    private val onMessage: (String) -> Unit,
    private val submitting: MutableState<Any?>,
    private val remark: String,
    private val items: MutableState<Boolean>,
    private val address: MutableState<Order?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching sends any exception from followReview to onMessage instead of letting it
        // propagate.
        runCatching { OrderRepository.followReview(draft.id, orderId) }
            .onSuccess {
                submitting.value = null
                onMessage("追加已发布")
                loadOrder(remark, address, onMessage, items)
            }
            .onFailure { onMessage(it.message ?: "追加失败，请重试") }
    }
}
