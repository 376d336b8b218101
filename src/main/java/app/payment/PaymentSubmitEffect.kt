/*
 * Submits payment for one order through startPayment and reports the outcome on the snackbar,
 * holding loading true while the request runs. A success result logs an event, refreshes orders
 * and the user, then calls onSuccess. A failure shows its message and returns before onSuccess.
 */
package app.payment

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.RequestLauncher
import app.pay.PayChannel
import app.pay.PayMethod
import app.shop.AccountManager
import app.shop.OrderRepository

suspend fun PaymentSubmitEffect(
    context: Context,
    orderId: String,
    paymentState: PayChannel,
    orderState: PayMethod?,
    snackbarHostState: SnackbarHostState,
    loading: MutableState<Boolean>,
    onSuccess: () -> Unit,
    paymentHandled: MutableState<Boolean>
) {
    loading.value = true
    // A null method becomes an empty id instead of stopping the payment.
    when (val result = startPayment(context, orderId, paymentState, orderState?.id.orEmpty())) {
        is CartBottomBarRecompose -> {
            RequestLauncher.launchRequest("pay_success", mapOf("orderId" to orderId))
            // Refresh failures must not hide the successful payment
            runCatching { OrderRepository.loadOrders() }
            runCatching { AccountManager.refreshUser() }
            // Loading is cleared before showSnackbar because that call suspends until the snackbar
            // is dismissed.
            loading.value = false
            snackbarHostState.showSnackbar("支付成功")
        }
        is SplashComposables -> {
            loading.value = false
            snackbarHostState.showSnackbar(result.message)
            return
        }
    }
    // This guard lets onSuccess fire at most once per paymentHandled holder, even if payment is
    // submitted again.
    if (!paymentHandled.value) {
        paymentHandled.value = true
        onSuccess()
    }
}
