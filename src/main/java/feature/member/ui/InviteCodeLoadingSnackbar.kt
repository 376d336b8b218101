/*
 * Suspends while the given host shows a single fixed snackbar message.
 */
package feature.member.ui

import androidx.compose.material3.SnackbarHostState

internal suspend fun inviteCodeLoadingSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("\u9080\u8bf7\u7801\u751f\u6210\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
}
