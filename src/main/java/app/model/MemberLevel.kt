/*
 * Describes one membership tier with its threshold, discount, monthly coupons and whether it is
 * current or reached.
 */
package app.model

data class MemberLevel(
    val level: Int,
    val code: String,
    val name: String,
    val threshold: Double,
    val discountRate: Double,
    val discountLabel: String,
    val monthlyCoupons: Int,
    val current: Boolean,
    val reached: Boolean
)
