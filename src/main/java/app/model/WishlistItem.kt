/*
 * Wishlist entry with current and added prices, drop figures, a notified flag and a Long
 * createdAt.
 */
package app.model

data class WishlistItem(
    val productId: String,
    val name: String,
    val imageKeyword: String,
    val price: Double,
    val addedPrice: Double,
    val dropAmount: Double,
    val dropPercent: Double,
    val notified: Boolean,
    val createdAt: Long,
)
