/*
 * Supplies the lazy-list item for the share reward card. Sharing hands the current share info,
 * login flag and login callback to onShareAction, and copying either puts the share URL on the
 * clipboard or reports that it is not loaded yet.
 */
package welfare

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.ShareInfo

internal fun ShareItem(
    loggedIn: Boolean,
    onShareAction: (ShareInfo?, Boolean, () -> Unit) -> Unit,
    onLoginClick: () -> Unit,
    coroutineScope: CoroutineScope,
    context: Context,
    shareState: MutableState<ShareInfo?>,
    snackbarHostState: SnackbarHostState,
): @Composable LazyItemScope.() -> Unit = {
    ShareRewardCard(
        shareInfo = shareState.value,
        loggedIn = loggedIn,
        onShare = { onShareAction(shareState.value, loggedIn, onLoginClick) },
        onLoginClick = onLoginClick,
        onCopy = {
            val link = shareState.value?.shareUrl

            if (link.isNullOrBlank()) {
                // A null shareState or a blank shareUrl means there is nothing to copy, so only
                // the loading message is shown.
                coroutineScope.launch(block = ShareLoadingSnackbar(snackbarHostState))
            } else {
                val clipboard = context.getSystemService(ClipboardManager::class.java)
                // The clip carries the URL as plain text.
                clipboard?.setPrimaryClip(ClipData.newPlainText("share_link", link))
                coroutineScope.launch(block = ShareCopiedSnackbar(snackbarHostState))
            }
        },
    )
}
