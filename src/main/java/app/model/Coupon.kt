package app.model

data class Coupon(
    val id: String,
    val title: String,
    val amount: Double,
    val threshold: Double,
    val scope: String,
    val expireDate: String,
    val status: CouponStatus,
    val scopeType: String,
    val scopeCategoryId: String,
    val templateId: String,
    val claimed: Boolean,
    val soldOut: Boolean,
) {
    /**
     * Whether this coupon can be used for the given set of applicable category ids.
     * Only CATEGORY coupons with a non-empty category id are restricted; all others pass.
     */
    fun isApplicableTo(categoryIds: Set<String>): Boolean {
        // The match is exact and case-sensitive, so any other scopeType spelling is treated as
        // unrestricted.
        if (scopeType != "CATEGORY") return true
        // An empty scopeCategoryId lifts the restriction, even when categoryIds is empty.
        if (scopeCategoryId.isEmpty()) return true
        // An empty categoryIds set rejects every coupon that gets this far.
        return categoryIds.contains(scopeCategoryId)
    }

    /** Human-readable threshold line, e.g. "满 ¥99 可用" or "无门槛". */
    fun thresholdLabel(): String =
        if (threshold <= 0.0) "无门槛" else "满 ¥${threshold.toInt()} 可用"
}
