package app.orderdetail

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.model.Order
import app.model.OrderStatus
import kotlinx.coroutines.delay

class PaymentPoller(
    @JvmField
    val orderState: MutableState<Order?>,
    @JvmField
    val lastPollTime: MutableLongState
) {
    // Refreshes the clock once a second while the order still awaits payment.
    suspend fun poll() {
        // Exits once the order is null or leaves PENDING_PAYMENT. The status is checked only
        // between one-second waits.
        while (orderState.value?.status == OrderStatus.PENDING_PAYMENT) {
            lastPollTime.longValue = System.currentTimeMillis()
            delay(1000L)
        }
    }
}
