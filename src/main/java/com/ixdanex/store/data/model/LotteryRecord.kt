package com.ixdanex.store.data.model

/** 抽奖记录。prizeType 取值见 [LotteryPrizeType]。 */
data class LotteryRecord(val id: Long, val prizeName: String, val prizeType: String, val prizeValue: String, val createdAt: Long)
