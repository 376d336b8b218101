/*
 * Claims the monthly member reward, stores the result in giftInfo and reports either the issued
 * coupon count or an already-claimed message. It then reloads coupons, and resets claiming only
 * after the snackbar is dismissed.
 */
package feature.member.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.model.MemberInfo
import app.shop.CouponRepository
import app.shop.PromoApi

suspend fun claimGift(
    snackbarHostState: SnackbarHostState,
    giftInfo: MutableState<MemberInfo?>,
    claiming: MutableState<Boolean>,
) {
    runCatching { PromoApi.INSTANCE_0.claimMonthlyReward() }
        .onSuccess { result ->
            giftInfo.value = result
            val count = result.issuedCount
            val message = if (count > 0) {
                "已发放 $count 张会员券，可在「我的优惠券」查看"
            } else {
                "本月礼包已领取"
            }
            snackbarHostState.showSnackbar(message)
            // A failed coupon reload is swallowed here, so it cannot send a successful claim into
            // the error path.
            runCatching { CouponRepository.loadCoupons() }
        }
        .onFailure { error ->
            val message = error.message ?: "领取失败，请稍后再试"
            snackbarHostState.showSnackbar(message)
        }
    claiming.value = false
}
