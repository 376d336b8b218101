/*
 * Outcome of one draw: prize id, name, type, point value and tier, plus coupon name, costPoints,
 * usedChance, points and remainingChances.
 */
package app.model

data class LotteryResult(
    val prizeId: Int,
    val name: String,
    val type: String,
    val pointValue: Int,
    val couponName: String,
    val costPoints: Int,
    val usedChance: Boolean,
    val points: Int,
    val tier: Int,
    val remainingChances: Int,
)
