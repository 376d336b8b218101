/*
 * Suspends while a snackbar asks the user to choose a payment method.
 */
package app.payment

import androidx.compose.material3.SnackbarHostState

private suspend fun paymentSelectionSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("请选择支付方式")
}
