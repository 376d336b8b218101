/*
 * Holds one ledger row: a change and the balance after it.
 */
package app.shop

data class LedgerEntry(
    val id: Long,
    val change: Int,
    val balanceAfter: Int,
    val reasonLabel: String,
    val remark: String,
    val orderId: String,
    val createdAt: Long,
)
