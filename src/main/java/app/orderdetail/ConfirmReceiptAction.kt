package app.orderdetail

import androidx.compose.runtime.MutableState
import app.model.Order
import app.shop.ConfirmOrderAction
import app.shop.OrderRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ConfirmReceiptAction(
    private val onMessage: (String) -> Unit,
    private val request: Order,
    private val orderId: String,
    private val remarkState: MutableState<Boolean>,
    private val resultState: MutableState<Order?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Confirmation runs to completion before the reload; its outcome is recorded.
        val confirmed = runCatching { ConfirmOrderAction(request.id).run() }.isSuccess
        // Fixed wait before the reload. The success message shows only if the
        // confirmation succeeded.
        delay(600L)
        loadOrder(orderId, resultState, onMessage, remarkState)
        if (confirmed) onMessage("已确认收货")
    }
}
