/*
 * Shows a message on the given snackbar host, suspending until dismissed.
 */
package com.ixdanex.store.feature.orders

import androidx.compose.material3.SnackbarHostState

suspend fun showMessageSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String,
) {
    snackbarHostState.showSnackbar(message)
}
