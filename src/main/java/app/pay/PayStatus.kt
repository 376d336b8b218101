/*
 * Plain holder for an order status, payment channel, transaction id and paid time.
 */
package app.pay

import app.model.OrderStatus

data class PayStatus(
    val status: OrderStatus,
    val payChannel: String,
    val transactionId: String,
    val paidAt: Long
)
