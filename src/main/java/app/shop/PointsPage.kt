/*
 * Bundles one page of ledger entries with totals and a paging flag.
 */
package app.shop

data class PointsPage(
    val balance: Int,
    val earned: Int,
    val spent: Int,
    val items: List<LedgerEntry>,
    val hasMore: Boolean,
    val yuanPerPoint: Double,
    val deductYuanPerPoint: Double,
)
