package com.ixdanex.store.data.model

/** 一次抽奖的结果 */
data class LotteryResult(
    val prizeId: Int,
    val name: String,
    val type: String,
    val pointValue: Int,     // 积分值
    val couponName: String,
    val costPoints: Int,
    val usedChance: Boolean,
    val points: Int,
    val freeChances: Int,
)
