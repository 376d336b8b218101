package com.ixdanex.store.data.model

/** 奖品。type 取值见 [LotteryPrizeType]。 */
data class LotteryPrize(val id: Int, val name: String, val type: String, val pointValue: Int)
