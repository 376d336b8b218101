package welfare

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

// Shown when the share link has not been loaded yet.
internal fun ShareLoadingSnackbar(
    snackbarHostState: SnackbarHostState,
): suspend CoroutineScope.() -> Unit = {
    snackbarHostState.showSnackbar("\u5206\u4eab\u94fe\u63a5\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
}
