/*
 * Adapts one list row to orderCard. It picks the order at index, reads the shared timer and this
 * order's name entry, and binds every callback and dialog slot to that order.
 */
package app.aftersale

import app.model.Order
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

@Composable
fun OrderItemContent(
    orders: List<Order>,
    index: Int,
    onViewDetail: (String) -> Unit,
    onCancelOrder: (Order) -> Unit,
    userNames: State<Map<String, Long>>,
    onPayOrder: (Order) -> Unit,
    onRequestRefund: (Order) -> Unit,
    onRequestReturn: (Order) -> Unit,
    pendingSince: MutableLongState,
    showRefundDialog: MutableState<Order?>,
    showReturnDialog: MutableState<Order?>,
    showInvoiceDialog: MutableState<Order?>,
    showCancelDialog: MutableState<Order?>
) {
    // index must lie within orders, or this throws IndexOutOfBoundsException.
    val order = orders[index]
    // Reading longValue here subscribes the row to the timer, so each update recomposes it.
    val pendingSinceMillis = pendingSince.longValue
    // If the map has no entry for order.id, userName is null.
    val userName = userNames.value[order.id]
    // Dialog slots are set to this order rather than a flag. onPayOrder is bound in two positions.
    orderCard(
        order,
        pendingSinceMillis,
        userName,
        onViewDetail,
        { onCancelOrder(order) },
        { showRefundDialog.value = order },
        { onPayOrder(order) },
        { onRequestRefund(order) },
        { showReturnDialog.value = order },
        { onRequestReturn(order) },
        { showInvoiceDialog.value = order },
        { showCancelDialog.value = order },
        { onPayOrder(order) }
    )
}
