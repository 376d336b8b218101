/*
 * Reward record with a type string, an integer value, a coupon title and a message.
 */
package app.model

data class ShareReward(
    val type: String,
    val value: Int,
    val couponTitle: String,
    val message: String,
)
