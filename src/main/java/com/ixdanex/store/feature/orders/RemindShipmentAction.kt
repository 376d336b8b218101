/*
 * Asks the order repository for a shipment reminder on one order and reports the result through
 * showMessage.
 */
package com.ixdanex.store.feature.orders

import androidx.compose.runtime.State

import com.ixdanex.store.data.model.Order
import com.ixdanex.store.data.repository.OrderRepository

internal class RemindShipmentAction(
    private val order: Order,
    private val showMessage: (String) -> Unit,
    private val remindersState: State<Map<String, Long>>,
) : () -> Unit {
    override fun invoke() {
        // This is read before calling remindShipment, so the message shows whether a reminder
        // already existed. A repeated tap gets the repeat-reminder text.
        val reminded = order.id in remindersState.value
        OrderRepository.remindShipment(order.id)
        showMessage(if (reminded) "已再次提醒商家" else "已提醒商家尽快发货")
    }
}
