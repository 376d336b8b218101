/*
 * New-user gift state: enable and claim flags plus the offered coupons.
 */
package app.model

data class NewUserGift(
    val enabled: Boolean,
    val claimed: Boolean,
    val claimable: Boolean,
    val coupons: List<GiftCoupon>
)
