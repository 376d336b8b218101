/*
 * Shows the user's orders: a row of status chips over a list of order cards, with a refund dialog
 * layered on top. Orders, the selected status and reminders come from OrdersViewModel as
 * lifecycle-aware state, while a one-time effect asks OrderRepository to refresh and turns the
 * loading text off afterwards. Each card picks its buttons from the order's status and whether a
 * refund is already on file; cancelling and confirming receipt call OrderRepository directly,
 * while refund, remind, pay and rebuy go through callbacks. refundTarget is handed to the list
 * items, and while it holds an order RefundDialog is shown for it.
 */
package com.ixdanex.store.feature.orders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowLeft
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixdanex.store.data.model.Order
import com.ixdanex.store.data.model.OrderStatus
import com.ixdanex.store.data.repository.OrderRepository
import com.ixdanex.store.ui.components.PriceText
import com.ixdanex.store.ui.components.XiaoluImage
import com.ixdanex.store.ui.theme.Dimens
import com.ixdanex.store.ui.theme.Elevation
import com.ixdanex.store.ui.util.ImageUrl
import kotlinx.coroutines.launch

/** 我的订单：状态筛选、订单卡片及其操作（支付、取消、提醒发货、确认收货、退款、再次购买）。 */
@Composable
fun OrdersScreen(
    onBack: () -> Unit,
    onProductClick: (String) -> Unit,
    onPaymentClick: (String) -> Unit,
) {
    // viewModel() returns the OrdersViewModel kept by the current ViewModelStoreOwner, creating it
    // only on first use, so its state outlives recomposition and configuration changes.
    val vm: OrdersViewModel = viewModel()
    val orders by vm.orders.collectAsStateWithLifecycle()
    // selectedStatus and reminders stay as State objects rather than delegated values and are
    // handed on whole to the chip and card content.
    val selectedStatus = vm.selectedStatus.collectAsStateWithLifecycle()
    val reminders = vm.reminders.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // remember(scope) keeps one lambda while the scope stays the same; each call launches its own
    // coroutine, so callers return at once instead of waiting on the snackbar.
    val showMessage: (String) -> Unit = remember(scope) { { message -> scope.launch { showMessageSnackbar(snackbarHostState, message) } } }
    // Holds the order whose refund is being filled in; null means no refund dialog.
    val refundTarget = remember { mutableStateOf<Order?>(null) }
    // Starts true and drops to false once the first refresh ends, whether it worked or not; with
    // an empty list it picks between "加载中…" and "暂无相关订单".
    var loading by remember { mutableStateOf(true) }
    // The leading null is the "全部" chip.
    val statuses = remember { listOf<OrderStatus?>(null) + OrderStatus.entries }

    // Keyed on Unit, so the refresh runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // A failure shows its message, or "订单加载失败" when it has none; either way loading is cleared
        // on the next line.
        runCatching { OrderRepository.refresh() }.onFailure { showMessage(it.message ?: "订单加载失败") }
        loading = false
    }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { inner ->
        Column(Modifier.fillMaxSize().padding(inner)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Rounded.KeyboardArrowLeft, contentDescription = "返回") }
                Text("我的订单", style = MaterialTheme.typography.titleLarge, color = MaterialTheme.colorScheme.onBackground, fontWeight = FontWeight.Bold)
            }
            // The chip row scrolls sideways and uses the screen padding as content padding, so the
            // first chip lines up with the cards below.
            LazyRow(
                contentPadding = PaddingValues(horizontal = Dimens.screenPadding, vertical = Dimens.gap8),
                horizontalArrangement = Arrangement.spacedBy(Dimens.gap8),
            ) {
                // One item per entry in statuses, by index; the content for each index gets the
                // whole list, the view model and the selected-status state.
                items(statuses.size, contentType = StatusChipsTypeWrapper(StatusChipsKeyDefault, statuses)) {
                    StatusChipsContent(statuses, vm, selectedStatus)(this, it, currentComposer, 0)
                }
            }
            // An empty list covers both the first load and a filter with no matches; loading
            // decides which text shows.
            if (orders.isEmpty()) {
                Text(
                    if (loading) "加载中…" else "暂无相关订单",
                    Modifier.fillMaxWidth().padding(Dimens.gap32),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleMedium,
                )
            } else {
                LazyColumn(
                    Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(start = Dimens.screenPadding, end = Dimens.screenPadding, bottom = Dimens.gap24),
                    verticalArrangement = Arrangement.spacedBy(Dimens.gap12),
                ) {
                    // Items are addressed by index into orders; each gets the callbacks and
                    // refundTarget it needs for its card.
                    items(orders.size, contentType = OrderItemsTypeWrapper(OrderItemsKeyDefault, orders)) {
                        OrderItemsContent(orders, onProductClick, reminders, showMessage, onPaymentClick, refundTarget)(this, it, currentComposer, 0)
                    }
                }
            }
        }
    }

    // The dialog sits outside the Scaffold and appears whenever refundTarget holds an order; the
    // order is captured here, so clearing the state before submitting still refunds the right one.
    refundTarget.value?.let { order ->
        RefundDialog(
            onDismiss = { refundTarget.value = null },
            onSubmit = { reason ->
                // Cleared first, so the dialog closes at once and can't submit twice.
                refundTarget.value = null
                vm.applyRefund(order.id, reason) { _, message -> showMessage(message) }
            },
        )
    }
}

/** 订单卡片：单号与状态、商品行（点开商品）、合计，以及该状态下可做的操作。 */
@Composable
internal fun OrderCard(
    order: Order,
    eta: Long?,
    onOpenProduct: (String) -> Unit,
    onRefund: () -> Unit,
    onRemind: () -> Unit,
    onPay: () -> Unit,
    onRebuy: () -> Unit,
) {
    // Per-card flag for the receipt dialog; a tap on 确认收货 only raises it, and the repository call
    // waits for 确定.
    var confirmReceipt by remember { mutableStateOf(false) }
    Surface(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = Elevation.raised,
    ) {
        Column(Modifier.padding(Dimens.gap16), verticalArrangement = Arrangement.spacedBy(Dimens.gap8)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the order number take the spare width, pushing the status label
                // to the right edge.
                Text("订单号 ${order.id}", Modifier.weight(1f), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(order.status.label, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
            }
            // One tappable row per order line; the tap opens that line's productId.
            for (line in order.lines) {
                Row(Modifier.fillMaxWidth().clickable { onOpenProduct(line.productId) }, verticalAlignment = Alignment.CenterVertically) {
                    XiaoluImage(ImageUrl.product(line.productId), line.name, Modifier.size(64.dp), RoundedCornerShape(Dimens.gap12))
                    Spacer(Modifier.width(Dimens.gap12))
                    Column(Modifier.weight(1f)) {
                        // The name ends in an ellipsis after two lines; the spec text below is cut
                        // to one line.
                        Text(line.name, style = MaterialTheme.typography.titleSmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
                        Text(line.specText, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
                    }
                    Column(horizontalAlignment = Alignment.End) {
                        PriceText(line.price)
                        Text("×${line.quantity}", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                // Count and amount come from the order's own itemCount and payAmount, not summed
                // from the lines above.
                Text("共 ${order.itemCount} 件  实付 ", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                PriceText(order.payAmount)
            }
            // Any non-blank refundStatus marks a refund as already applied, so its reason shows
            // here and canRefund below is false.
            if (order.refundStatus.isNotBlank()) {
                Text("已申请退款：${order.refundReason}", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // eta is when the shop was reminded; null while it hasn't been.
            if (eta != null && order.status == OrderStatus.PENDING_SHIPMENT) {
                Text("已提醒商家发货", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Dimens.gap8, Alignment.End)) {
                // canRefund is the inverse of the check above: with a refund on file the 申请退款
                // button is left out for every status.
                val canRefund = order.refundStatus.isBlank()
                // Pending payment can cancel or pay; pending shipment can refund and remind;
                // pending receipt can refund and confirm; completed can refund and rebuy;
                // cancelled and refunded can only rebuy.
                when (order.status) {
                    OrderStatus.PENDING_PAYMENT -> {
                        // Cancelling calls OrderRepository straight away, with no confirmation
                        // step and no callback to the screen.
                        OutlinedButton(onClick = { OrderRepository.cancel(order.id) }) { Text("取消订单") }
                        Button(onClick = onPay) { Text("去支付") }
                    }
                    OrderStatus.PENDING_SHIPMENT -> {
                        if (canRefund) OutlinedButton(onClick = onRefund) { Text("申请退款") }
                        Button(onClick = onRemind) { Text("提醒发货") }
                    }
                    OrderStatus.PENDING_RECEIPT -> {
                        if (canRefund) OutlinedButton(onClick = onRefund) { Text("申请退款") }
                        Button(onClick = { confirmReceipt = true }) { Text("确认收货") }
                    }
                    OrderStatus.COMPLETED -> {
                        if (canRefund) OutlinedButton(onClick = onRefund) { Text("申请退款") }
                        Button(onClick = onRebuy) { Text("再次购买") }
                    }
                    OrderStatus.CANCELLED, OrderStatus.REFUNDED -> Button(onClick = onRebuy) { Text("再次购买") }
                }
            }
        }
    }
    // The dialog belongs to this card; dismissing it or tapping 取消 just lowers the flag, while 确定
    // lowers it first and then asks OrderRepository to confirm receipt for this order.
    if (confirmReceipt) {
        AlertDialog(
            onDismissRequest = { confirmReceipt = false },
            title = { Text("确认收货") },
            text = { Text("您确定已经收到所有商品吗？此操作不可撤销。") },
            confirmButton = { TextButton(onClick = { confirmReceipt = false; OrderRepository.confirmReceipt(order.id) }) { Text("确定") } },
            dismissButton = { TextButton(onClick = { confirmReceipt = false }) { Text("取消") } },
        )
    }
}

/** 退款申请：填写原因后才能提交，原因去掉首尾空白。 */
@Composable
private fun RefundDialog(onDismiss: () -> Unit, onSubmit: (String) -> Unit) {
    // The reason lives inside the dialog, and the dialog leaves composition when refundTarget is
    // cleared, so each opening starts with an empty field.
    var reason by remember { mutableStateOf("") }
    // 提交 is enabled only for a non-blank reason and sends it trimmed: "  " keeps it disabled,
    // while " 破损 " submits "破损".
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("申请退款") },
        text = { OutlinedTextField(value = reason, onValueChange = { reason = it }, label = { Text("退款原因") }, modifier = Modifier.fillMaxWidth()) },
        confirmButton = { TextButton(onClick = { onSubmit(reason.trim()) }, enabled = reason.isNotBlank()) { Text("提交") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
}
