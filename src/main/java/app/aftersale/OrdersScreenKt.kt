/*
 * Shows the signed-in user's order list and the dialogs for after-sale actions on one order.
 * OrdersScreen reads orders, loading and error from OrdersViewModel as Compose state, asks it to
 * refresh and fetch on first composition, and renders one OrderCard per order. Each dialog is
 * driven by a nullable Order held in screen state: setting it shows the dialog, and dismissing or
 * submitting sets it back to null. On submit the screen calls the matching view-model method with
 * the order id and a snackbar callback. The dialogs keep their own form state, enable submit only
 * when required fields are non-blank, and trim text before passing it on.
 */
package app.aftersale

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.model.Order
import app.model.OrderLine
import app.model.OrderStatus
import app.payment.ImageRequestBuilder
import app.ui.components.PriceText
import app.ui.components.UrlImage
import kotlinx.coroutines.launch
import ui.theme.AppColors
import ui.theme.Dimens

/**
 * Choices offered in RefundDialog's reason dropdown; the picked entry is passed to onSubmit as the
 * reason text, so these exact strings reach applyRefund.
 */
val refundReasons = listOf("不想要了","拍错 / 信息填写错误","发货太慢","商品价格下降","与商家协商一致退款","其他原因")

/**
 * Draws a full-width card on the theme surface color with rounded corners and the shared card
 * elevation. It takes the order, a timestamp and one callback per order action; OrdersScreen binds
 * each callback to the order's id.
 */
@Composable
fun OrderCard(
    order: Order, now: Long, reminderDoneAt: Long?,
    onProductClick: (String)->Unit,
    onChangeAddress: ()->Unit, onPay: ()->Unit, onCancel: ()->Unit,
    onCancelRefund: ()->Unit, onViewReturnLogistics: ()->Unit,
    onReceive: ()->Unit, onBuyAgain: ()->Unit, onReview: ()->Unit,
    onDelete: ()->Unit,
) {
    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(Dimens.spacingXl),
        color = MaterialTheme.colorScheme.surface, shadowElevation = AppColors.cardElevation) {
        Column(Modifier.fillMaxWidth()) {}
    }
}

/**
 * The whole row is one click target that calls onProductClick. The image URL is built from the
 * line's productId, not from any URL field on the line.
 */
@Composable
fun OrderLineRow(line: OrderLine, onProductClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onProductClick).padding(vertical = Dimens.spacingM),
        verticalAlignment = Alignment.CenterVertically) {
        UrlImage(ImageRequestBuilder.buildUrl(line.productId), line.name, Modifier.size(60.dp), shape = RoundedCornerShape(12.dp))
        Spacer(Modifier.width(Dimens.spacingL))
        // weight(1f) gives the text column all width left after the image and spacers, so the
        // price column keeps its natural width at the row's end.
        Column(Modifier.weight(1f)) {
            // Long product names wrap to at most two lines, then end in an ellipsis; the spec text
            // below is cut to one line.
            Text(line.name, style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.onSurface,
                maxLines = 2, overflow = TextOverflow.Ellipsis)
            Spacer(Modifier.height(Dimens.spacingXs))
            Text(line.specText, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        Spacer(Modifier.width(Dimens.spacingM))
        Column(horizontalAlignment = Alignment.End) {
            PriceText(line.price); Spacer(Modifier.height(Dimens.spacingXs))
            // The quantity is followed by a multiplication sign, so a quantity of 3 shows as "3×".
            Text("${line.quantity}×", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/**
 * Screen entry point. Navigation is left to the caller: product, pay, address and detail callbacks
 * receive an id string, and onBack is wired to the top button.
 */
@Composable
fun OrdersScreen(
    initialStatus: OrderStatus?,
    onBack: () -> Unit,
    onProductClick: (String) -> Unit,
    onPay: (String) -> Unit,
    onChangeAddress: (String) -> Unit,
    onOpenDetail: (String) -> Unit,
) {
    // viewModel() returns the instance kept by the nearest ViewModelStoreOwner, so the same
    // OrdersViewModel and its state survive recomposition and configuration changes.
    val ordersVm: OrdersViewModel = viewModel()
    // Each collectAsState call recomposes the screen whenever that flow emits a new value.
    val orders by ordersVm.orders.collectAsState()
    val loading by ordersVm.loading.collectAsState()
    val error by ordersVm.error.collectAsState()
    val submitting by ordersVm.submitting.collectAsState()
    val snackbar by ordersVm.snackbar.collectAsState()

    // A LaunchedEffect keyed on Unit runs once when the screen enters composition, not on
    // recomposition. The two effects start as separate coroutines, so refresh and fetchUserOrders
    // are not sequenced against each other.
    LaunchedEffect(Unit) { ordersVm.refresh() }
    LaunchedEffect(Unit) { ordersVm.fetchUserOrders(initialStatus) }

    // Remembered so the same host, and any snackbar it is showing, outlives recompositions.
    val snack = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // Shows a message in the screen's snackbar host
    val showSnack: (String) -> Unit = remember(scope) {
        { msg -> scope.launch { snack.showSnackbar(msg) } }
    }

    // Each of these holds the order whose dialog is open, or null when that dialog is closed. At
    // most one order per dialog can be targeted at a time.
    var refundTarget by remember { mutableStateOf<Order?>(null) }
    var confirmReceive by remember { mutableStateOf<Order?>(null) }
    var returnLogisticsTarget by remember { mutableStateOf<Order?>(null) }
    var invoiceTarget by remember { mutableStateOf<Order?>(null) }

    // The leading null entry is the "all orders" tab
    val tabs = listOf<OrderStatus?>(null) + OrderStatus.values().toList()

    // The timestamp handed to every card. It is set at first composition and again each time
    // loading changes, that is, when a load starts or ends. It does not tick on its own.
    var nowMillis by remember { mutableLongStateOf(System.currentTimeMillis()) }
    LaunchedEffect(loading) {
        nowMillis = System.currentTimeMillis()
    }

    // Closes the dialog before calling mutate(o.id, "RECEIVE"), so a second tap cannot submit
    // twice for the same dialog. Dismissing or tapping outside only clears the target.
    confirmReceive?.let { o ->
        AlertDialog(
            onDismissRequest = { confirmReceive = null }, title = { Text("确认收货") },
            text = { Text("您确定已经收到所有商品吗？此操作不可撤销。") },
            confirmButton = { androidx.compose.material3.TextButton(onClick = { confirmReceive = null; ordersVm.mutate(o.id, "RECEIVE") }) { Text("确定") } },
            dismissButton = { androidx.compose.material3.TextButton(onClick = { confirmReceive = null }) { Text("取消") } },
        )
    }

    // The dialog returns the chosen reason and refund type. The target is cleared first, then
    // applyRefund runs with showSnack for its messages.
    refundTarget?.let { o ->
        RefundDialog(
            onDismiss = { refundTarget = null },
            onSubmit = { reason, type -> refundTarget = null; ordersVm.applyRefund(o.id, reason, type, showSnack) },
        )
    }

    // The company and tracking number arrive already trimmed and non-blank, because
    // ReturnLogisticsDialog enables submit only then.
    returnLogisticsTarget?.let { o ->
        ReturnLogisticsDialog(
            onDismiss = { returnLogisticsTarget = null },
            onSubmit = { company, trackingNo -> returnLogisticsTarget = null; ordersVm.submitReturnLogistics(o.id, company, trackingNo, showSnack) },
        )
    }

    // For PERSONAL invoices the dialog passes an empty taxNo, so applyInvoice always receives four
    // strings.
    invoiceTarget?.let { o ->
        InvoiceDialog(
            onDismiss = { invoiceTarget = null },
            onSubmit = { type, title, taxNo, email -> invoiceTarget = null; ordersVm.applyInvoice(o.id, type, title, taxNo, email, showSnack) },
        )
    }

    // The Scaffold's padding is applied to the column so content is not drawn under the snackbar
    // host or system insets.
    Scaffold(
        snackbarHost = { SnackbarHost(snack) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // The back icon has no content description, so screen readers get no label for it.
            IconButton(onBack) { Icon(Icons.Default.ArrowBack, null) }
            when {
                // An error takes precedence over the list: while error is non-null, no orders are
                // shown, only its toString text.
                error != null -> Text(error.toString(), Modifier.padding(Dimens.spacingXl), color = MaterialTheme.colorScheme.error)
                else -> {
                    val filteredOrders = orders

                    LazyColumn(
                        Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(Dimens.spacingXl),
                    ) {
                        // One card per order, keyed by position. reminderDoneAt is passed as null.
                        // Cancel, cancel-refund, buy-again, review and delete all open the detail
                        // screen with the order id. Return logistics and receive open this
                        // screen's own dialogs for that order.
                        items(filteredOrders) { order ->
                            OrderCard(
                                order, nowMillis, null,
                                onProductClick = onProductClick,
                                onChangeAddress = { onChangeAddress(order.id) },
                                onPay = { onPay(order.id) },
                                onCancel = { onOpenDetail(order.id) },
                                onCancelRefund = { onOpenDetail(order.id) },
                                onViewReturnLogistics = { returnLogisticsTarget = order },
                                onReceive = { confirmReceive = order },
                                onBuyAgain = { onOpenDetail(order.id) },
                                onReview = { onOpenDetail(order.id) },
                                onDelete = { onOpenDetail(order.id) },
                            )
                        }
                    }
                }
            }
        }
    }

}

/**
 * Form state is remembered inside the dialog, so both fields start empty each time it is shown.
 * Submit stays disabled until both fields have non-whitespace text. Values are trimmed before
 * onSubmit, e.g. " AB123 " becomes "AB123".
 */
@Composable fun ReturnLogisticsDialog(onDismiss: () -> Unit, onSubmit: (String, String) -> Unit) {
    var company by remember { mutableStateOf("") }
    var trackingNo by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss, title = { Text("填写退货物流") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(Dimens.spacingS)) {
                // singleLine keeps each field to one line, so a newline cannot end up in the
                // company name or tracking number.
                OutlinedTextField(value = company, onValueChange = { company = it }, label = { Text("物流公司 *") }, singleLine = true, modifier = Modifier.fillMaxWidth())
                OutlinedTextField(value = trackingNo, onValueChange = { trackingNo = it }, label = { Text("物流单号 *") }, singleLine = true, modifier = Modifier.fillMaxWidth())
            }
        },
        confirmButton = {
            androidx.compose.material3.TextButton(onClick = { onSubmit(company.trim(), trackingNo.trim()) }, enabled = company.isNotBlank() && trackingNo.isNotBlank()) { Text("提交") }
        },
        dismissButton = { androidx.compose.material3.TextButton(onClick = onDismiss) { Text("取消") } },
    )
}

/**
 * Arguments to onSubmit are, in order, the type code ("PERSONAL" or "ENTERPRISE"), the title, the
 * tax number and the email. The type starts as PERSONAL each time the dialog opens.
 */
@Composable
fun InvoiceDialog(onDismiss: () -> Unit, onSubmit: (String, String, String, String) -> Unit) {
    var type by remember { mutableStateOf("PERSONAL") }
    var title by remember { mutableStateOf("") }
    var taxNo by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss, title = { Text("申请电子发票") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(Dimens.spacingS)) {
                Text("发票类型", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Row(horizontalArrangement = Arrangement.spacedBy(Dimens.spacingS)) {
                    // Each pair is a type code and its label. The selected option gets a 10%-alpha
                    // primary fill, a primary border and primary text; the others stay transparent
                    // with an outline border.
                    listOf("PERSONAL" to "个人", "ENTERPRISE" to "企业").forEach { (v, lbl) ->
                        Surface(onClick = { type = v }, shape = RoundedCornerShape(Dimens.radiusS),
                            color = if (type == v) MaterialTheme.colorScheme.primary.copy(alpha = 0.1f) else Color.Transparent,
                            border = androidx.compose.foundation.BorderStroke(1.dp, if (type == v) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant)) {
                            Text(lbl, style = MaterialTheme.typography.labelMedium, color = if (type == v) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface, modifier = Modifier.padding(Dimens.spacingS))
                        }
                    }
                }
                // The asterisk appears only for ENTERPRISE, but the submit check requires a
                // non-blank title for both types.
                OutlinedTextField(value = title, onValueChange = { title = it }, label = { Text("发票抬头${if (type == "ENTERPRISE") " *" else ""}") }, singleLine = true, modifier = Modifier.fillMaxWidth())
                // The tax field is hidden for PERSONAL. Any text typed while ENTERPRISE was
                // selected stays in taxNo but is passed to onSubmit only for ENTERPRISE.
                if (type == "ENTERPRISE") OutlinedTextField(value = taxNo, onValueChange = { taxNo = it }, label = { Text("税号 *") }, singleLine = true, modifier = Modifier.fillMaxWidth())
                // Email is required for both types. Only non-blank text is checked, not the
                // address format.
                OutlinedTextField(value = email, onValueChange = { email = it }, label = { Text("邮箱 *") }, singleLine = true, modifier = Modifier.fillMaxWidth())
            }
        },
        confirmButton = {
            val ok = title.isNotBlank() && (type != "ENTERPRISE" || taxNo.isNotBlank()) && email.isNotBlank()
            androidx.compose.material3.TextButton(onClick = { onSubmit(type, title.trim(), if (type == "ENTERPRISE") taxNo.trim() else "", email.trim()) }, enabled = ok) { Text("提交") }
        },
        dismissButton = { androidx.compose.material3.TextButton(onClick = onDismiss) { Text("取消") } },
    )
}

/**
 * The reason can only come from the refundReasons dropdown, so it is empty until an item is
 * picked, and submit stays disabled until then. The type starts as REFUND_ONLY.
 */
@Composable
fun RefundDialog(onDismiss: () -> Unit, onSubmit: (String, String) -> Unit) {
    var reason by remember { mutableStateOf("") }
    var type by remember { mutableStateOf("REFUND_ONLY") }
    var expanded by remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss, title = { Text("申请退款") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(Dimens.spacingS)) {
                Text("退款类型", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Row(horizontalArrangement = Arrangement.spacedBy(Dimens.spacingS)) {
                    // mapOf keeps insertion order, so the chips always render with REFUND_ONLY
                    // first and REFUND_AND_RETURN second.
                    val typeLabels = mapOf("REFUND_ONLY" to "仅退款 / 补发", "REFUND_AND_RETURN" to "退货退款")
                    typeLabels.forEach { (v, lbl) ->
                        Surface(onClick = { type = v }, shape = RoundedCornerShape(Dimens.radiusS),
                            color = if (type == v) MaterialTheme.colorScheme.primary.copy(alpha=0.1f) else Color.Transparent,
                            border = androidx.compose.foundation.BorderStroke(1.dp, if (type == v) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant)) {
                            Text(lbl, style = MaterialTheme.typography.labelMedium, color = if (type == v) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface, modifier = Modifier.padding(horizontal = Dimens.spacingS, vertical = Dimens.spacingS))
                        }
                    }
                }
                Text("退款原因 *", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                // The Box anchors the DropdownMenu to the field, so the menu opens at the field's
                // position.
                Box {
                    // Tapping the field opens the menu. A dismiss, or picking an item, closes it
                    // again.
                    Surface(onClick = { expanded = true }, shape = RoundedCornerShape(Dimens.radiusS),
                        color = Color.Transparent, border = androidx.compose.foundation.BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)) {
                        Row(Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingM, vertical = Dimens.spacingXl), verticalAlignment = Alignment.CenterVertically) {
                            // Shows the placeholder in the muted color until a reason is picked,
                            // then shows the reason in the normal text color.
                            Text(reason.ifBlank { "请选择原因" }, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium, color = if (reason.isBlank()) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface)
                            Icon(Icons.Default.ArrowDropDown, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                    }
                    // The menu takes 85% of the available width, and its height is capped at 280dp
                    // however many reasons the list holds.
                    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }, modifier = Modifier.fillMaxWidth(0.85f).heightIn(max = 280.dp)) {
                        // Picking an entry stores it as the reason and closes the menu in the same
                        // click.
                        refundReasons.forEach { r ->
                            DropdownMenuItem(text = { Text(r) }, onClick = { reason = r; expanded = false })
                        }
                    }
                }
            }
        },
        confirmButton = {
            androidx.compose.material3.TextButton(onClick = { onSubmit(reason.trim(), type) }, enabled = reason.isNotBlank()) { Text("提交") }
        },
        dismissButton = { androidx.compose.material3.TextButton(onClick = onDismiss) { Text("取消") } },
    )
}
