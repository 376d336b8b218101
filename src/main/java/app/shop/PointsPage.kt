package app.shop

/**
 * Nothing checks totals or rates against items. Every field is stored as passed.
 */
data class Page(
    val balance: Int,
    val earned: Int,
    val spent: Int,
    val items: List<Entry>,
    val hasMore: Boolean,
    val yuanPerPoint: Double,
    val deductYuanPerPoint: Double,
)
