/*
 * Shows message in the given snackbar host and suspends until showSnackbar returns.
 */
package com.ixdanex.store.feature.address

import androidx.compose.material3.SnackbarHostState

internal suspend fun showAddressMessage(snackbarHostState: SnackbarHostState, message: String) {
    snackbarHostState.showSnackbar(message)
}
