/*
 * Sets loading, runs viewModel.loadData(), and logs a message if it throws. The flag is cleared
 * afterwards even on failure.
 */
package feature.category

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.ui.components.DebugLog

suspend fun CoroutineScope.refreshLoading(loading: MutableState<Boolean>, viewModel: CategoryViewModel) {

    loading.value = true

    runCatching {
        viewModel.loadData()
    }.onFailure {
        DebugLog.logMessage("刷新失败，请检查网络后重试")
    }

    loading.value = false

}
