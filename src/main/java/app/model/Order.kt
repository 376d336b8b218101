/*
 * Models a placed order with its item lines, amounts, payment, shipping, refund and review data.
 * payableAmount adds freight to totalAmount, subtracts discountAmount and clamps the result at
 * zero; for example 50 + 10 − 70 gives 0 rather than −10.
 */
package app.model

/**
 * Timestamps are Long values, and the refund fields hold a refund's application, return shipment,
 * audit, completion and rejection details.
 */
data class Order(
    val id: String,
    val lines: List<OrderLine>,
    val totalAmount: Double,
    val freight: Double,
    val discountAmount: Double,
    val status: OrderStatus,
    val payChannel: String,
    val transactionId: String,
    val paidAt: Long,
    val shippedAt: Long,
    val expressCompany: String,
    val trackingNo: String,
    val createdAt: Long,
    val address: Address,
    val refundStatus: String,
    val refundAmount: Double,
    val refundReason: String,
    val refundAppliedAt: Long,
    val refundType: String,
    val refundReturnCompany: String,
    val refundReturnTrackingNo: String,
    val refundReturnAt: Long,
    val refundAuditedAt: Long,
    val refundedAt: Long,            // 退款完成时间
    val refundRejectReason: String,
    val completedAt: Long,
    val buyerRemark: String,
    val lotteryTier: Int,
    val reviewedIds: List<String>,
    val myReviews: List<MyReview>
) {
    /** 应付金额 = 商品总价 + 运费 − 优惠（不低于 0） */
    fun payableAmount(): Double = (totalAmount + freight - discountAmount).coerceAtLeast(0.0)
}
