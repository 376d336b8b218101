/*
 * One order gift rule: threshold, coupon template and amount, enable flag and sort order.
 */
package app.model

data class OrderGiftRule(
    val id: Long,
    val title: String,
    val threshold: Double,
    val templateId: String,
    val couponTitle: String,
    val amount: Double,
    val enabled: Boolean,
    val sort: Int
)
