package app.shop

import app.api.ApiClient

/**
 * Claim a coupon from the available pool (领取优惠券).
 * Then refreshes the available pool and reports whether the claim succeeded.
 */
suspend fun CouponRepository.claimCoupon(couponId: String, onResult: (Boolean) -> Unit) {
    // False if the request or parsing throws; coupons then keeps its old value.
    val claimed = runCatching {
        val builtCoupons = CouponRepository.parseCoupons(ApiClient.postJson("/coupons/$couponId/claim", null))
        coupons.value = builtCoupons
    }.isSuccess
    // Refreshes the pool even after a failed claim; a failed refresh keeps the old list and does
    // not change the reported result.
    runCatching {
        val builtCoupons = CouponRepository.parseCoupons(ApiClient.getJson("/coupons/available", emptyMap()))
        availableCoupons.value = builtCoupons
    }
    onResult(claimed)
}
