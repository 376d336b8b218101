/*
 * Supplies the assist screen's list content and its lifecycle hook. The list reads the activities
 * state to decide how many items to emit. The effect keeps a ScreenLifecycleObserver attached to
 * the owner's lifecycle for as long as the calling DisposableEffect stays in composition.
 */
package app.assist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.ScreenLifecycleObserver
import app.model.AssistActivity
import kotlinx.coroutines.CoroutineScope

/** 助力列表内容：顶部提示项（key 为 "tip"），随后每个活动一项。 */
internal fun LazyListScope.assistListContent(
    onHelp: (String) -> Unit,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    activities: MutableState<List<AssistActivity>>,
    launching: MutableState<Boolean>,
) {
    item(key = "tip") { AssistTip() }
    // Items are keyed by position only. Each item gets its index together with the shared states,
    // not a single activity value.
    items(activities.value.size) { index ->
        AssistActivityItem(index, onHelp, scope, snackbarHostState, activities, launching)
    }
}

/** 向 [owner] 注册屏幕生命周期观察者，离开组合时移除。 */
internal fun DisposableEffectScope.observeScreenLifecycle(
    owner: LifecycleOwner,
    scope: CoroutineScope,
    key: String,
    onRefresh: () -> Unit,
    state: MutableState<Boolean>,
): DisposableEffectResult {
    val observer = ScreenLifecycleObserver(scope, key, onRefresh, state)
    owner.lifecycle.addObserver(observer)
    // The same observer instance is removed on dispose. Without this, it would stay registered on
    // the owner's lifecycle after the effect leaves composition.
    return onDispose { owner.lifecycle.removeObserver(observer) }
}
