/*
 * Builds a suspend block that shows the confirmation snackbar after a share link is copied.
 */
package welfare

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

internal fun ShareCopiedSnackbar(
    snackbarHostState: SnackbarHostState,
): suspend CoroutineScope.() -> Unit = {
    snackbarHostState.showSnackbar("\u5206\u4eab\u94fe\u63a5\u5df2\u590d\u5236")
}
