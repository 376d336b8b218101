package app.aftersale

import app.model.Order
import app.model.OrderStatus
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

// Refreshes the timestamp once a second for as long as any order still awaits payment.
suspend fun pendingPaymentPoller(
    orders: State<List<Order>>,
    pendingPaymentStartTime: MutableLongState
) {
    // The condition is checked again each pass, so the loop ends once no order is pending and does
    // not restart by itself.
    while (orders.value.any { it.status == OrderStatus.PENDING_PAYMENT }) {
        pendingPaymentStartTime.longValue = System.currentTimeMillis()
        delay(1000L)
    }
}
