/*
 * One stored lottery record; unlike LotteryPrize, its id is a Long and prizeValue is a String.
 */
package app.model

data class LotteryRecord(
    val id: Long,
    val prizeName: String,
    val prizeType: String,
    val prizeValue: String,
    val createdAt: Long,
    val tier: Int,
)
