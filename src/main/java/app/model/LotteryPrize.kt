/*
 * One prize entry: numeric id, name, type string, point value and tier.
 */
package app.model

data class LotteryPrize(
    val id: Int,
    val name: String,
    val type: String,
    val pointValue: Int,
    val tier: Int,
)
