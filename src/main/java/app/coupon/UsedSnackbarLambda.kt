/*
 * Shows one fixed snackbar message when run as a suspending block, suspending until it is
 * dismissed.
 */
package app.coupon

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

internal class UsedSnackbarLambda(
    private val snackbarHostState: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar("已使用")
    }
}
