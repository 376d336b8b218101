package com.ixdanex.store.data.payment

import com.ixdanex.store.data.model.OrderStatus

data class PayStatus(
    val status: OrderStatus,
    val payChannel: String,
    val transactionId: String,
    val paidAt: Long
) {
    /**
     * Every status except PENDING_PAYMENT and CANCELLED (closed unpaid) counts as paid.
     */
    val isPaid: Boolean get() = status != OrderStatus.PENDING_PAYMENT && status != OrderStatus.CANCELLED
}
