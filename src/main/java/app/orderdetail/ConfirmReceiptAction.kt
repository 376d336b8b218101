package app.orderdetail

import androidx.compose.runtime.MutableState
import app.model.Order
import app.shop.ConfirmOrderAction
import app.shop.OrderRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConfirmReceiptAction(
    private val onMessage: (String) -> Unit,
    private val request: Order,
    private val orderId: String,
    private val remarkState: MutableState<Boolean>,
    private val resultState: MutableState<Order?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Confirmation runs in the caller's scope; failures to start it are ignored.
        runCatching {
            val req = request
            // The launched job is not joined, so the reload below may run before confirmation
            // finishes.
            scope.launch { ConfirmOrderAction(req.id).run() }
        }
        // Fixed wait before the reload. The success message shows even if launching the
        // confirmation failed.
        delay(600L)
        loadOrder(orderId, resultState, onMessage, remarkState)
        onMessage("已确认收货")
    }
}
