/*
 * Holds an order's lines, amounts, status, payment, shipping, address and refund data; derived
 * totals are recomputed from these fields on each read.
 */
package com.ixdanex.store.data.model

import kotlin.ranges.coerceAtLeast

/**
 * 订单。
 *
 * 价格字段含义：
 *  - [totalAmount] 商品总价
 *  - [freight] 运费
 *  - [discountAmount] 优惠抵扣
 *  - 实付 = totalAmount + freight - discountAmount（不低于 0）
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
    // 退款信息（refundStatus 默认为空串）
    val refundStatus: String = "",
    val refundAmount: Double = 0.0,
    val refundReason: String = "",
    val refundAppliedAt: Long = 0,
) {
    /**
     * Clamped at zero, so a discount larger than goods plus freight gives 0.0: 10.0 + 5.0 - 20.0 =
     * -5.0 yields 0.0.
     */
    val payAmount: Double get() = (totalAmount + freight - discountAmount).coerceAtLeast(0.0)
    /**
     * Sums unit quantities, not lines; an empty list gives 0.
     */
    val itemCount: Int get() = lines.sumOf { it.quantity }
}
