package app.shop

import app.api.ApiClient

/**
 * Mark a coupon as used (使券). Refreshes coupon list on success.
 */
suspend fun CouponRepository.useCoupon(couponId: String) {
    // Any failure is swallowed and coupons keeps its previous value.
    runCatching {
        val builtCoupons = CouponRepository.parseCoupons(ApiClient.postJson("/coupons/$couponId/use", null))
        coupons.value = builtCoupons
    }
}
