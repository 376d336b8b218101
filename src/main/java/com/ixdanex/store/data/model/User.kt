/*
 * Immutable user profile snapshot, including member level, points and coupon counts.
 */
package com.ixdanex.store.data.model

data class User(
    val id: String,
    val nickName: String,
    val avatarKeyword: String,
    val phone: String,
    val memberLevel: String,
    val points: Int,
    val coupons: Int
)
