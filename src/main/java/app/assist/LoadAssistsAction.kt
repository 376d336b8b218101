/*
 * Fetches the activities and writes the result into the caller's state: the enabled flag and list
 * on success, otherwise the exception message or a fallback. runCatching absorbs failures, so
 * loading is reset after either outcome.
 */
package app.assist

import androidx.compose.runtime.MutableState
import app.model.AssistActivity
import app.shop.PromoApi

internal suspend fun loadAssists(
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    featureEnabled: MutableState<Boolean>,
    assists: MutableState<List<AssistActivity>>,
) {
    loading.value = true
    error.value = null
    runCatching { PromoApi.INSTANCE_0.fetchAssistActivities() }
        .onSuccess { data ->
            featureEnabled.value = data.enabled
            assists.value = data.activities
        }
        .onFailure { throwable ->
            error.value = throwable.message ?: "助力活动加载失败"
        }
    loading.value = false
}
