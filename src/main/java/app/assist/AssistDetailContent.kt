/*
 * Renders the action buttons of one assist detail inside a lazy list item by giving AssistActions
 * one handler object per callback. All handlers share the caller's scope and snackbar host, and
 * both click handlers get the caller's loading and copied flags.
 */
package app.assist

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.model.AssistView
import app.ui.actions.SnackbarActionCallback
import aftersale.DispatchAction
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the composable item-lambda type itself, so an instance can be passed as list item
 * content; itemScope is never used.
 */
class AssistDetailContent(
    val detail: AssistView,
    val scope: CoroutineScope,
    val assistId: String,
    val onFriendClick: Function3<*, *, *, *>,
    val context: Context,
    val loading: MutableState<Boolean>,
    val snackbarHostState: SnackbarHostState,
    val copied: MutableState<Boolean>
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The two SnackbarClickHandler instances differ only in kind, 0 for continue and 1 for
        // copy; reading loading.value here makes this item recompose when it changes.
        AssistActions(
            item = detail,
            loading = loading.value,
            onContinueLink = SnackbarClickHandler(
                scope = scope,
                loading = loading,
                assist_id = assistId,
                snackbarHostState = snackbarHostState,
                copied = copied,
                kind = 0
            ),
            onCopyLink = SnackbarClickHandler(
                scope = scope,
                loading = loading,
                assist_id = assistId,
                snackbarHostState = snackbarHostState,
                copied = copied,
                kind = 1
            ),
            onViewFriend = DispatchAction(
                kind = 1,
                onClick = onFriendClick,
                item = detail
            ),
            onPrimary = SnackbarActionCallback(
                item = detail,
                scope = scope,
                context = context,
                snackbarHostState = snackbarHostState,
                kind = 1
            )
        )
    }
}
