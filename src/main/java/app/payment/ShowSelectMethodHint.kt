/*
 * Shows a fixed snackbar prompt asking the user to choose an enabled payment method.
 */
package app.payment

import androidx.compose.material3.SnackbarHostState

suspend fun ShowSelectMethodHint(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("请选择已开通的支付方式")
}
