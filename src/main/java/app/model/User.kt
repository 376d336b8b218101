/*
 * Immutable user profile; points and coupons are Ints, while memberDiscountRate and totalSpent are
 * Doubles.
 */
package app.model

data class User(
    val id: String,
    val nickName: String,
    val avatarKeyword: String,
    val phone: String,
    val memberLevel: String,
    val points: Int,
    val coupons: Int,
    val memberName: String,
    val memberDiscountRate: Double,
    val totalSpent: Double,
    val inviteCode: String,
)
