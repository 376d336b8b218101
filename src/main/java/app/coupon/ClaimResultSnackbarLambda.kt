/*
 * Shows a snackbar when run as a suspending block, picking its text by the success flag fixed at
 * construction.
 */
package app.coupon

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

internal class ClaimResultSnackbarLambda(
    private val snackbarHostState: SnackbarHostState,
    private val success: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // showSnackbar suspends until the snackbar is dismissed, so invoke returns only then.
        snackbarHostState.showSnackbar(if (success) "领取成功，可在「可用」中查看" else "领取失败")
    }
}
