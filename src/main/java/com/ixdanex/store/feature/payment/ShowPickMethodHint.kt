/*
 * Asks the user to pick a payment method through a snackbar.
 */
package com.ixdanex.store.feature.payment

import androidx.compose.material3.SnackbarHostState

internal suspend fun showPickMethodHint(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("请选择支付方式")
}
