/*
 * Supplies a lazy-list item builder for the orders. When invoked with a LazyListScope, an instance
 * emits one OrderItemContent per order and forwards its stored callbacks and shared states
 * unchanged. statusFilter is passed on as the rows' userNames map.
 */
package app.aftersale

import app.model.Order
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Implementing Function1<LazyListScope, Unit> lets an instance serve directly as the content block
 * of a lazy list.
 */
class OrderListContent(
    val ordersState: State<List<Order>>,
    val onViewDetail: (String) -> Unit,
    val onCancelOrder: (Order) -> Unit,
    val statusFilter: State<Map<String, Long>>,
    val onPayOrder: (Order) -> Unit,
    val onRequestRefund: (Order) -> Unit,
    val onRequestReturn: (Order) -> Unit,
    val pendingSince: MutableLongState,
    val showRefundDialog: MutableState<Order?>,
    val showReturnDialog: MutableState<Order?>,
    val showInvoiceDialog: MutableState<Order?>,
    val showCancelDialog: MutableState<Order?>
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // The list is read once per invoke. The key and item lambdas index into this same list, so
        // they stay consistent with count.
        val orders = ordersState.value
        // Keys come from order.id, so ids must be unique within the list, or the lazy list throws.
        // With contentType null, every row shares one reuse group.
        scope.items(
            count = orders.size,
            key = { orders[it].id },
            contentType = { null }
        ) { index ->
            OrderItemContent(
                orders = orders,
                index = index,
                onViewDetail = onViewDetail,
                onCancelOrder = onCancelOrder,
                userNames = statusFilter,
                onPayOrder = onPayOrder,
                onRequestRefund = onRequestRefund,
                onRequestReturn = onRequestReturn,
                pendingSince = pendingSince,
                showRefundDialog = showRefundDialog,
                showReturnDialog = showReturnDialog,
                showInvoiceDialog = showInvoiceDialog,
                showCancelDialog = showCancelDialog
            )
        }
    }
}
