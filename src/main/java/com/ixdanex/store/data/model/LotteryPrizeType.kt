/*
 * String constants for the prize kinds: points, coupon, or nothing.
 */
package com.ixdanex.store.data.model

/** 奖品类型常量。 */
object LotteryPrizeType {
    const val POINT = "POINT"
    const val COUPON = "COUPON"
    const val NONE = "NONE"
}
