/*
 * Shows each new snackbarMessage in a snackbar, and a changed message cancels the previous pending
 * effect.
 */
package app.address.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun SnackbarMessageEffect(
    snackbarHostState: SnackbarHostState,
    snackbarMessage: String,
) {
    LaunchedEffect(snackbarMessage) {
        snackbarHostState.showSnackbar(snackbarMessage)
    }
}
