/*
 * Click action that stores its order in the shared refund-target state, and anything reading that
 * state sees the new value.
 */
package com.ixdanex.store.feature.orders

import androidx.compose.runtime.MutableState

import com.ixdanex.store.data.model.Order

internal class SetRefundTargetAction(
    private val order: Order,
    private val refundTargetState: MutableState<Order?>,
) : () -> Unit {
    override fun invoke() {
        refundTargetState.value = order
    }
}
