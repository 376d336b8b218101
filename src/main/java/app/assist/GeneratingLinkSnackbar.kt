package app.assist

import androidx.compose.material3.SnackbarHostState

/**
 * Suspends while one fixed message shows, until it is dismissed or times out.
 */
suspend fun GeneratingLinkSnackbar(snackbarHostState: SnackbarHostState) {
    // 📌 提示生成中
    snackbarHostState.showSnackbar("助力链接生成中，请稍后重试")
}
