package app.model

/**
 * Tiers carry no ordering of their own; sort by tier or threshold.
 */
data class ShopTier(
    val tier: Int,
    val name: String,
    val threshold: Double,
    val chances: Int,
)
