/*
 * Loads assist details in a coroutine and reports the result, an error text and the loading flag
 * through caller-owned states.
 */
package app.assist

import androidx.compose.runtime.MutableState
import app.model.AssistView
import app.shop.PromoApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 加载助力详情，并维护加载中与错误状态。
 */
fun AssistInfoLoader(scope: CoroutineScope, loadingState: MutableState<Boolean>, errorState: MutableState<String?>, assistId: String, infoState: MutableState<AssistView?>) {
    scope.launch {
        loadingState.value = true
        errorState.value = null
        runCatching { PromoApi.INSTANCE_0.fetchAssistInfo(assistId) }
                .onSuccess { info -> infoState.value = info }
                .onFailure { error -> errorState.value = error.message ?: "助力信息加载失败" }
        // Reached on success and failure alike, since runCatching keeps the exception from leaving
        // the coroutine.
        loadingState.value = false
    }
}
