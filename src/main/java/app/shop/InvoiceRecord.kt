package app.shop

/**
 * Immutable invoice fields, with amount as Double and createdAt as Long.
 */
data class InvoiceRecord(
    val id: String,
    val orderId: String,
    val titleType: String,
    val title: String,
    val amount: Double,
    val status: String,
    val createdAt: Long,
)
