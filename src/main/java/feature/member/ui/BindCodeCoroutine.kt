/*
 * Binds a share code through PromoApi, storing the returned ReferralInfo and showing a snackbar on
 * both success and failure.
 */
package feature.member.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.model.ReferralInfo
import app.shop.PromoApi

suspend fun bindCode(
    code: String,
    snackbarHostState: SnackbarHostState,
    bindResult: MutableState<ReferralInfo?>,
    bindError: MutableState<String>,
    loading: MutableState<Boolean>,
) {
    runCatching { PromoApi.INSTANCE_0.bindShareCode(code) }
        .onSuccess { summary ->
            bindResult.value = summary
            bindError.value = ""
            snackbarHostState.showSnackbar("绑定成功")
        }
        .onFailure { error ->
            val message = error.message ?: "绑定失败，请稍后再试"
            snackbarHostState.showSnackbar(message)
        }
    // showSnackbar suspends until the snackbar is dismissed, so loading stays true while the
    // message shows; a failure leaves bindResult and bindError unchanged.
    loading.value = false
}
