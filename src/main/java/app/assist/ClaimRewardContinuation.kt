/*
 * Claims an assist reward once, storing the returned detail and reloading coupons on success or
 * showing the error on failure.
 */
package app.assist

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.model.AssistView
import app.shop.CouponRepository
import app.shop.PromoApi

/**
 * 执行领取奖励请求并刷新详情与优惠券数据。
 */
 suspend fun claimReward(assistId: String,
    snackbarHostState: SnackbarHostState,
    detailState: MutableState<AssistView?>,
    claimingState: MutableState<Boolean>
    ) {
    runCatching { PromoApi.INSTANCE_0.claimAssist(assistId) }
        .onSuccess { detail ->
            detailState.value = detail
            snackbarHostState.showSnackbar("奖励已到账，可在「我的优惠券」查看")
            runCatching { CouponRepository.loadCoupons() }
        }
        .onFailure { error ->
            snackbarHostState.showSnackbar(error.message ?: "领取失败，请稍后重试")
        }
    // Reset after either outcome, but only once the suspending showSnackbar returns, so claiming
    // stays true while the message is visible.
    claimingState.value = false
}
