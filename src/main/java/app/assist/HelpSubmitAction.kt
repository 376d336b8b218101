/*
 * Submits a help for an assist, then either stores the returned view and refreshes coupons on
 * success or shows the error on failure.
 */
package app.assist

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.model.AssistView
import app.shop.CouponRepository
import app.shop.PromoApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 提交助力，成功后更新详情、提示并刷新优惠券，失败则展示错误提示；结束后关闭加载状态。
 */
fun HelpSubmitAction(scope: CoroutineScope, assistId: String, snackbarHostState: SnackbarHostState, detailState: MutableState<AssistView?>, loadingState: MutableState<Boolean>) {
    scope.launch {
        runCatching { PromoApi.INSTANCE_0.helpAssist(assistId) }
                .onSuccess { updated ->
                    detailState.value = updated
                    snackbarHostState.showSnackbar("助力成功，感谢支持")
                    // Wrapped so that a coupon refresh error cannot escape the coroutine and skip
                    // the loading reset below.
                    runCatching { CouponRepository.loadCoupons() }
                }
                .onFailure { throwable -> snackbarHostState.showSnackbar(throwable.message ?: "助力失败，请稍后重试") }
        // Runs only after any snackbar is dismissed, because showSnackbar suspends until then.
        loadingState.value = false
    }
}
