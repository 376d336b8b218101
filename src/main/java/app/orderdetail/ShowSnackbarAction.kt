/*
 * Shows message in the given SnackbarHostState, suspending until the snackbar is dismissed or its
 * action is performed.
 */
package app.orderdetail

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class ShowSnackbarAction(val snackbarHostState: SnackbarHostState, val message: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(message)
    }
}
