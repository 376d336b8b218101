/*
 * Click action that forwards one chip's status, including null, to the view model's selectStatus.
 */
package com.ixdanex.store.feature.orders

import com.ixdanex.store.data.model.OrderStatus

internal class SelectStatusAction(
    private val vm: OrdersViewModel,
    private val status: OrderStatus?,
) : () -> Unit {
    override fun invoke() = vm.selectStatus(status)
}
