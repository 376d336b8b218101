/*
 * Snapshot of lottery settings and draw state: cost, daily limits, points, free chances, whether
 * drawing is allowed, prizes and records.
 */
package com.ixdanex.store.data.model

data class LotteryInfo(
    val enabled: Boolean,
    val costPoints: Int,
    val dailyLimit: Int,
    val orderThreshold: Double,
    val todayCount: Int,
    val remainToday: Int,
    val points: Int,
    val freeChances: Int,
    val drawable: Boolean,
    val prizes: List<LotteryPrize>,
    val records: List<LotteryRecord>
)
