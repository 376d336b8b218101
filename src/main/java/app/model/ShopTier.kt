package app.model

/**
 * Tiers carry no ordering of their own; sort by tierLevel or threshold.
 */
data class ShopTier(
    val tierLevel: Int,
    val tierName: String,
    val threshold: Double,
    val tierChances: Int,
)
