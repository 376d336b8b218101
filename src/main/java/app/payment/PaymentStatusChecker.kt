/*
 * Refreshes orders, then checks one order's payment status and calls onPaidGo the first time it is
 * found paid.
 */
package app.payment

import androidx.compose.runtime.MutableState
import app.pay.PaymentApi
import app.shop.OrderRepository

private suspend fun paymentStatusChecker(
    orderId: String,
    onPaidGo: () -> Unit,
    paidLock: MutableState<Boolean>
) {
    // A failed refresh is ignored; the status is queried regardless.
    runCatching { OrderRepository.loadOrders() }
    val payStatus = runCatching { PaymentApi.queryPayStatus(orderId) }.getOrNull()
    // A failed query or missing paidAt counts as unpaid, since the value defaults to zero.
    val isPaid = (payStatus?.paidAt ?: 0L) > 0L
    // The lock is set before the callback, so repeated checks that share this state navigate once.
    if (isPaid && !paidLock.value) {
        paidLock.value = true
        onPaidGo()
    }
}
