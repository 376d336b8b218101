package app.assist

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.model.AssistActivity
import app.shop.PromoApi

internal suspend fun submitAssist(
    assist: AssistActivity,
    onSuccess: (String) -> Unit,
    submitting: MutableState<String?>,
    snackbarHostState: SnackbarHostState,
) {
    // submitting is cleared in both outcomes. On success the caller receives the participation's
    // token, which opens its assist page.
    runCatching { PromoApi.INSTANCE_0.startAssist(assist.id) }
        .onSuccess { view ->
            submitting.value = null
            onSuccess(view.participation.token)
        }
        .onFailure { throwable ->
            submitting.value = null
            // showSnackbar suspends until the message is dismissed.
            snackbarHostState.showSnackbar(throwable.message ?: "发起助力失败，请稍后重试")
        }
}
