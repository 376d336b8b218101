/*
 * Suspends while the given snackbar host shows a fixed invite-code prompt.
 */
package feature.member.ui

import androidx.compose.material3.SnackbarHostState

suspend fun InviteCodeSnackbarEffect(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("请输入邀请码")
}
