/*
 * Sets mutableState to true while the view model refreshes, logs a network-failure hint if the
 * refresh throws, then sets it back to false.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import app.ui.components.DebugLog
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.RefreshCoroutine(
    mutableState: MutableState<Boolean>,
    viewModel: HomeViewModel
) {
    mutableState.value = true
    val isSuccess = runCatching { viewModel.refresh() }.isSuccess
    if (!isSuccess) {
        DebugLog.logMessage("刷新失败，请检查网络后重试")
    }
    mutableState.value = false
}
