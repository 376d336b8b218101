/*
 * Holds a subset of Coupon's fields: id, title, amount, threshold and expiry string, with no
 * status or scope.
 */
package app.model

data class GiftCoupon(
    val id: String,
    val title: String,
    val amount: Double,
    val threshold: Double,
    val expireDate: String,
)
