/*
 * Click action that passes only the order's id to the pay callback.
 */
package com.ixdanex.store.feature.orders

import com.ixdanex.store.data.model.Order

internal class PayOrderAction(
    private val onPay: (String) -> Unit,
    private val order: Order,
) : () -> Unit {
    override fun invoke() = onPay(order.id)
}
