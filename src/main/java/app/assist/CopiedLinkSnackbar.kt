package app.assist

import androidx.compose.material3.SnackbarHostState

/**
 * Suspends while one fixed message shows, until it is dismissed or times out.
 */
suspend fun CopiedLinkSnackbar(snackbarHostState: SnackbarHostState) {
    // 📌 复制成功提示
    snackbarHostState.showSnackbar("助力链接已复制")
}
