/*
 * Shows the channel's own hint on the snackbar when it has one.
 */
package app.payment

import androidx.compose.material3.SnackbarHostState
import app.pay.PayChannel

suspend fun ShowUnavailableMethodMessage(
    snackbarHostState: SnackbarHostState,
    paymentState: PayChannel
) {
    // A blank hint, including one of only whitespace, falls back to the fixed message.
    val message = paymentState.hint.takeIf { it.isNotBlank() } ?: "该支付方式暂不可用"
    snackbarHostState.showSnackbar(message)
}
