package app.shop

/**
 * 退款条目
 */
data class RefundItem(
    val id: String,
    val orderId: String,
    val amount: Double,
    val reason: String,
    val typeLabel: String,
    val status: String,
    val statusLabel: String,
    val rejectReason: String,
    val appliedAt: Long,
    val auditedAt: Long,
    val refundedAt: Long,
    val returnCompany: String,
    val returnTrackingNo: String
)
