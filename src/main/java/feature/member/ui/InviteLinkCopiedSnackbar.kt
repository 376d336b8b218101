/*
 * Shows one fixed message on the given host, suspending until the snackbar is dismissed.
 */
package feature.member.ui

import androidx.compose.material3.SnackbarHostState

internal suspend fun inviteLinkCopiedSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("\u9080\u8bf7\u94fe\u63a5\u5df2\u590d\u5236")
}
