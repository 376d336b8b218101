/*
 * Loads member info and then share status, each in its own runCatching, so one failing call nulls
 * only its own state and the other still loads; loading stays true for the whole span.
 */
package feature.member.ui

import androidx.compose.runtime.MutableState
import app.model.MemberInfo
import app.model.ReferralInfo
import app.model.ShareInfo
import app.shop.PromoApi

suspend fun loadCouponState(
    loading: MutableState<Boolean>,
    memberInfo: MutableState<MemberInfo?>,
    couponInfo: MutableState<ShareInfo?>,
    couponSummary: MutableState<ReferralInfo?>,
) {
    loading.value = true
    // A result that is not a MemberInfo throws ClassCastException inside runCatching and lands in
    // onFailure.
    runCatching { PromoApi.INSTANCE_3.fetchMemberOrGift() as MemberInfo }
        .onSuccess { info ->
            memberInfo.value = info
        }
        .onFailure {
            memberInfo.value = null
        }
    runCatching { PromoApi.INSTANCE_0.fetchShareStatus("APP", "") }
        .onSuccess { info ->
            couponInfo.value = info
            couponSummary.value = info.referral
        }
        .onFailure {
            couponInfo.value = null
            couponSummary.value = null
        }
    loading.value = false
}
