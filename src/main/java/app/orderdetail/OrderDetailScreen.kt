/*
 * Renders one order's detail page in Compose and runs the order actions offered on it.
 * OrderDetailScreen keeps the order in a MutableState. That state starts from
 * OrderRepository.findOrder and is refreshed by loadOrder. The bottom ActionBar picks its buttons
 * from the status. The buttons and the dialogs composed after the Scaffold only set flags or
 * launch repository calls in the screen's coroutine scope. A successful action either stores the
 * order the repository returns or calls loadOrder again, and repository failures appear in a
 * snackbar. statusTitle and statusHint turn the status, the refund fields and a one-second clock
 * into the text on the status card.
 */
package app.orderdetail

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.MyReview
import app.model.Order
import app.model.OrderLine
import app.model.OrderStatus
import app.shop.ConfirmOrderAction
import app.shop.OrderRepository
import app.shop.RemindOrderAction
import app.shop.ReviewInput
import app.ui.components.PriceText
import app.ui.components.ImageComponents.UrlImage
import ui.theme.Dimens
import app.url.ImageRequestBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reason texts offered as radio options in RefundDialog. The chosen text itself, not an index, is
 * what RefundDialog passes to onSubmit and the screen forwards to OrderRepository.refundOrder.
 */
internal val refundReasons = listOf(
    "不想要了",
    "拍错 / 信息填写错误",
    "发货太慢",
    "商品价格下降",
    "与商家协商一致退款",
    "其他原因"
)

/** Determines visible action buttons and their styles for the order status. */
@Composable
private fun ActionBar(
    order: Order,
    onPay: () -> Unit,
    onCancel: () -> Unit,
    onRemind: () -> Unit,
    onConfirmReceipt: () -> Unit,
    onRefund: () -> Unit,
    onInvoice: () -> Unit,
    onReview: () -> Unit,
    onBuyAgain: () -> Unit,
    onService: () -> Unit
) {
    val status = order.status
    // Completed counts as recent only when a completion time is recorded and it lies within 7 * 24
    // * 60 * 60 * 1000 = 604,800,000 ms of now. For example, an order completed 8 days ago gives
    // false, so its after-sales button disappears. A completedAt of 0 never counts.
    val completedRecently = status == OrderStatus.COMPLETED &&
        order.completedAt > 0L &&
        System.currentTimeMillis() - order.completedAt <= 7L * 24 * 60 * 60 * 1000
    // A refund can be requested only while refundStatus is blank, that is, no refund state is
    // recorded. The order must also be awaiting shipment, awaiting receipt, or recently completed.
    val canRefund = order.refundStatus.isBlank() &&
        (status == OrderStatus.PENDING_SHIPMENT ||
            status == OrderStatus.PENDING_RECEIPT ||
            completedRecently)
    // Review is offered while some line's productId is missing from reviewedIds. This is the same
    // filter ReviewDialog uses to choose its products, so the button goes away once every product
    // has been reviewed.
    val canReview = (status == OrderStatus.PENDING_RECEIPT || status == OrderStatus.COMPLETED) &&
        order.lines.any { it.productId !in order.reviewedIds }
    // Invoicing needs a recorded payment time, and cancelled orders are excluded even if they were
    // paid.
    val canInvoice = order.paidAt > 0L && status != OrderStatus.CANCELLED

    // Each entry is (label to primary) to action. The primary flag chooses a filled Button over an
    // OutlinedButton, and the order of insertion is the left-to-right order of the buttons.
    val buttons = mutableListOf<Pair<Pair<String, Boolean>, () -> Unit>>()
    // The when lists every OrderStatus, so a new status has to be handled here. Refunded and
    // cancelled orders add nothing.
    when (status) {
        // Unpaid orders always get both buttons, and paying is the only filled one.
        OrderStatus.PENDING_PAYMENT -> {
            buttons += ("取消订单" to false) to onCancel
            buttons += ("去支付" to true) to onPay
        }
        OrderStatus.PENDING_SHIPMENT -> {
            // The refund button sits ahead of the reminder, whose result is only a snackbar
            // message.
            if (canRefund) buttons += ("申请退款" to false) to onRefund
            buttons += ("提醒发货" to false) to onRemind
            if (canInvoice) buttons += ("申请开票" to false) to onInvoice
        }
        OrderStatus.PENDING_RECEIPT -> {
            if (canRefund) buttons += ("申请退款" to false) to onRefund
            if (canReview) buttons += ("写使用感受" to false) to onReview
            // Confirm receipt is added last, so in a row packed to the end it appears at the far
            // right as the filled button.
            buttons += ("确认收货" to true) to onConfirmReceipt
        }
        OrderStatus.COMPLETED -> {
            // For completed orders the entry carries an after-sales label but calls the same
            // onRefund as the earlier states.
            if (canRefund) buttons += ("申请售后" to false) to onRefund
            buttons += ("再次购买" to false) to onBuyAgain
            if (canReview) buttons += ("写使用感受" to false) to onReview
            if (canInvoice) buttons += ("申请开票" to false) to onInvoice
        }
        OrderStatus.REFUNDED,
        OrderStatus.CANCELLED -> Unit
    }
    // With no buttons the Surface is not drawn at all, so the bottom bar takes no space and casts
    // no shadow.
    if (buttons.isEmpty()) return
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = app.ui.theme.AppColors.elevation
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(Dimens.rowPadding),
            horizontalArrangement = Arrangement.End
        ) {
            // Each entry is split into its (label, primary) pair and its click action.
            buttons.forEach { (spec, action) ->
                val (label, primary) = spec
                if (primary) {
                    Button(onClick = action) { Text(label) }
                } else {
                    OutlinedButton(onClick = action) { Text(label) }
                }
            }
        }
    }
}

/** Groups related info on a card. */
@Composable internal fun CardBlock(content: @Composable () -> Unit) {
    // Content goes into a Column, so the children a caller passes stack vertically inside the
    // section padding.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = app.ui.theme.AppColors.cardElevation
    ) {
        Column(Modifier.padding(Dimens.sectionPadding)) { content() }
    }
}

/**
 * Draws the primary-coloured status card. nowMillis comes from the caller rather than being read
 * here, so the countdown in statusTitle advances whenever the caller's ticking clock changes.
 */
@Composable private fun StatusCard(order: Order, nowMillis: Long) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.gap),
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.primary
    ) {
        Column(Modifier.padding(Dimens.sectionPadding)) {
            Text(
                statusTitle(order, nowMillis),
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.titleLarge
            )
            val hint = statusHint(order)
            // The spacer and hint line are skipped when statusHint returns blank, which it does
            // for completed, cancelled and refunded orders.
            if (hint.isNotBlank()) {
                Spacer(Modifier.height(4.dp))
                Text(
                    hint,
                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.9f),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * The whole row, image included, is clickable, and the caller turns the click into navigation by
 * productId. The image URL is built from productId alone.
 */
@Composable private fun OrderLineRow(line: OrderLine, onClick: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = Dimens.rowPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        UrlImage(
            url = ImageRequestBuilder.productImageUrl(line.productId),
            contentDescription = line.name,
            modifier = Modifier.size(58.dp),
            shape = RoundedCornerShape(12.dp)
        )
        Spacer(Modifier.width(Dimens.imageGap))
        // weight(1f) gives the name and spec the width left over, so the price column keeps its
        // natural size. Long names are cut with an ellipsis after two lines and specs after one.
        Column(Modifier.weight(1f)) {
            Text(line.name, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleSmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text(line.specText, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        Spacer(Modifier.width(Dimens.gap))
        Column(horizontalAlignment = androidx.compose.ui.Alignment.End) {
            PriceText(line.price)
            // Quantity appears after a multiplication sign, for example a quantity of 3 shows as
            // ×3.
            Text("×${line.quantity}", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Places the label at the left edge and the value at the right, aligned to the top of the row.
 */
@Composable private fun InfoRow(label: String, value: String) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 3.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = androidx.compose.ui.Alignment.Top
    ) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        Text(value, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurface)
    }
}

/**
 * Formats the amount as yuan with two decimals and moves the sign in front of the currency sign.
 * For example, -12.5 shows -¥12.50 and 8 shows ¥8.00. With strong set, the amount uses the primary
 * colour.
 */
@Composable internal fun MoneyRow(label: String, amount: Double, strong: Boolean = false) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 3.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = androidx.compose.ui.Alignment.Top
    ) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        Text(
            (if (amount < 0) "-\u00A5" else "\u00A5") + "%.2f".format(abs(amount)),
            color = if (strong) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Shows an order with its status, lines and price summary, plus the order actions and their dialogs.
 * Order lines navigate to the product detail.
 */
@Composable
fun OrderDetailScreen(
    orderId: String,
    onBack: () -> Unit,
    onProductClick: (String) -> Unit,
    onPay: (String) -> Unit,
    onChangeAddress: (String) -> Unit,
    onService: () -> Unit
) {
    // The scope outlives recompositions and is cancelled when the screen leaves composition, and
    // the actions below launch into it.
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on orderId, so a new id starts again from findOrder's immediate answer, which
    // loadOrder then refreshes.
    val order = remember(orderId) {
        mutableStateOf(
            OrderRepository.findOrder(orderId)
        )
    }
    // The spinner is needed only when nothing can be shown at once. loading starts true only if
    // findOrder returned null, and loadOrder sets it false after its attempt either way.
    val loading = remember(orderId) { mutableStateOf(order.value == null) }
    // Clock for the payment countdown, updated by the effect keyed on status.
    val nowMillis = remember { androidx.compose.runtime.mutableLongStateOf(System.currentTimeMillis()) }
    val showCancel = remember { mutableStateOf(false) }
    val showRefund = remember { mutableStateOf(false) }
    val showInvoice = remember { mutableStateOf(false) }
    val showReview = remember { mutableStateOf(false) }
    val reviewTarget = remember { mutableStateOf<MyReview?>(null) }
    val showReturn = remember { mutableStateOf(false) }
    val logisticsInfo = remember { mutableStateOf<String?>(null) }
    val showLogistics = remember { mutableStateOf(false) }

    // onError does nothing but show a snackbar with the given text. That is why success notices,
    // such as the reminder and the invoice messages, also go through it.
    val onError: (String) -> Unit = { message ->
        scope.launch { snackbarHostState.showSnackbar(message) }
    }

    // Runs once per orderId and refreshes even when findOrder already supplied an order.
    LaunchedEffect(orderId) { loadOrder(orderId, order, onError, loading) }
    // Restarts whenever the status changes. It sets nowMillis every 1000 ms so the countdown's
    // seconds tick, and it is cancelled when the key changes or the screen leaves composition.
    LaunchedEffect(order.value?.status) {
        while (true) {
            nowMillis.longValue = System.currentTimeMillis()
            delay(1000)
        }
    }
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        bottomBar = {
            order.value?.let { current ->
                ActionBar(
                    order = current,
                    onPay = { onPay(current.id) },
                    onCancel = { showCancel.value = true },
                    onRemind = {
                        scope.launch {
                            // The order is not reloaded here; success and failure only produce a
                            // snackbar.
                            runCatching { RemindOrderAction(current.id)() }
                                .onSuccess { onError("已提醒商家发货") }
                                .onFailure { onError(it.message ?: "提醒发货失败") }
                        }
                    },
                    onConfirmReceipt = {
                        scope.launch {
                            // On success the order is fetched again so its new status, and with it
                            // the action bar, appear. A failure only shows the message.
                            val result = runCatching { ConfirmOrderAction(current.id).run() }
                            result.exceptionOrNull()?.let { onError(it.message ?: "确认收货失败") }
                            if (result.isSuccess) loadOrder(orderId, order, onError, loading)
                        }
                    },
                    onRefund = { showRefund.value = true },
                    onInvoice = { showInvoice.value = true },
                    onReview = { showReview.value = true },
                    onBuyAgain = {
                        ReAddToCartAction(current, onError).invoke()
                    },
                    onService = onService
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { padding ->
        val shown = order.value
        // Until an order exists, the content is an empty centred box, with a spinner only while
        // loading is true. After a failed first load the box stays empty and the snackbar carries
        // the error.
        if (shown == null) {
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.Center
            ) {
                if (loading.value) CircularProgressIndicator()
            }
            // Leaving the content lambda early means the detail column is built only for a
            // non-null order.
            return@Scaffold
        }
        // padding(padding) keeps the column clear of the bottom bar. The horizontal padding comes
        // after verticalScroll, so it pads the scrolled content.
        Column(
            Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.gap),
            verticalArrangement = Arrangement.spacedBy(Dimens.gap)
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                }
                Spacer(Modifier.weight(1f))
                TextButton(onClick = onService) { Text("联系客服") }
            }
            // Reading nowMillis.longValue here makes every tick recompose this content, which is
            // what refreshes the countdown.
            StatusCard(shown, nowMillis.longValue)
            CardBlock {
                // Each line becomes a row that opens the product by its productId.
                shown.lines.forEach { line ->
                    OrderLineRow(line) { onProductClick(line.productId) }
                }
            }
            CardBlock {
                InfoRow("订单编号", shown.id)
                MoneyRow("实付款", shown.payableAmount(), strong = true)
                // The address can be changed only before shipment, and the callback receives the
                // screen's orderId.
                if (shown.status == OrderStatus.PENDING_PAYMENT || shown.status == OrderStatus.PENDING_SHIPMENT) {
                    TextButton(onClick = { onChangeAddress(orderId) }) { Text("修改收货地址") }
                }
                if (shown.status == OrderStatus.PENDING_RECEIPT) {
                    // Toggles a logistics row. The row shows logisticsInfo when it is set,
                    // otherwise the same carrier-and-tracking text statusHint gives the status
                    // card.
                    TextButton(onClick = { showLogistics.value = !showLogistics.value }) { Text("查看物流") }
                    if (showLogistics.value) {
                        InfoRow("物流信息", logisticsInfo.value ?: statusHint(shown))
                    }
                }
                // Return details can be entered only once a RETURN_REFUND request, one of the two
                // codes RefundDialog sends, has the status APPROVED.
                if (shown.refundType == "RETURN_REFUND" && shown.refundStatus == "APPROVED") {
                    TextButton(onClick = { showReturn.value = true }) { Text("填写退货信息") }
                }
            }
        }
    }
    // Dialogs are composed only once an order exists; their callbacks use this order's id.
    val current = order.value ?: return
    // Confirming hides the dialog before the call starts. The order cancelOrder returns replaces
    // the state, so the title, card and action bar update without a reload.
    if (showCancel.value) {
        AlertDialog(
            onDismissRequest = { showCancel.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showCancel.value = false
                    scope.launch {
                        runCatching { OrderRepository.cancelOrder(current.id) }
                            .onSuccess { order.value = it }
                            .onFailure { onError(it.message ?: "取消订单失败") }
                    }
                }) { Text("确认取消") }
            },
            dismissButton = {
                TextButton(onClick = { showCancel.value = false }) { Text("再想想") }
            },
            title = { Text("取消订单") },
            text = { Text("确定要取消该订单吗？") }
        )
    }
    // RefundDialog hands back the type code and the reason text. The first property of
    // refundOrder's result is stored as the updated order.
    if (showRefund.value) {
        RefundDialog(
            onDismiss = { showRefund.value = false },
            onSubmit = { type, reason ->
                showRefund.value = false
                scope.launch {
                    // The type code goes after the reason here, the reverse of the order in which
                    // the dialog supplies them.
                    runCatching { OrderRepository.refundOrder(current.id, reason, type).first }
                        .onSuccess { order.value = it }
                        .onFailure { onError(it.message ?: "退款申请失败") }
                }
            }
        )
    }
    // The dialog passes (title, type, taxNo, email), but requestInvoice takes the type before the
    // title, so the arguments are reordered here. Success only shows a notice, and the order is
    // not reloaded.
    if (showInvoice.value) {
        InvoiceDialog(
            onDismiss = { showInvoice.value = false },
            onSubmit = { title, type, tax, email ->
                showInvoice.value = false
                scope.launch {
                    runCatching { OrderRepository.requestInvoice(current.id, type, title, tax, email) }
                        .onSuccess { onError("开票申请已提交") }
                        .onFailure { onError(it.message ?: "开票申请失败") }
                }
            }
        )
    }
    // ReviewDialog returns three things: one MyReview per unreviewed product, the anonymous flag,
    // and the photo bytes keyed by productId. A product without a photo entry gets an empty URL
    // list through orEmpty.
    if (showReview.value) {
        ReviewDialog(
            order = current,
            onDismiss = { showReview.value = false },
            onSubmit = { reviews, anonymous, images ->
                showReview.value = false
                scope.launch {
                    // Each picked photo is uploaded and its URL sent with its review. After a
                    // successful submit the order is fetched again so reviewedIds and the review
                    // button update; fetch errors stay silent because an order is already shown.
                    val result = runCatching { OrderRepository.submitReviews(current.id, reviews.map { ReviewInput(it.productId, it.rating, it.content, images[it.productId].orEmpty().map { photo -> OrderRepository.uploadImage(photo) }) }, anonymous) }
                    // Uploads run inside the same runCatching, so one failed upload stops
                    // submitReviews from being called. It is then reported with the same fallback
                    // text as a failed submit.
                    result.exceptionOrNull()?.let { onError(it.message ?: "评价发布失败") }
                    if (result.isSuccess) loadOrder(orderId, order, onError, loading)
                }
            }
        )
    }
    // A follow-up dialog appears whenever reviewTarget holds a review, and that review's id is the
    // one sent to followReview.
    val target = reviewTarget.value
    if (target != null) {
        // Keyed on target.id, so the typed text starts empty for each review but survives
        // recomposition.
        val followText = remember(target.id) { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { reviewTarget.value = null },
            confirmButton = {
                Button(onClick = {
                    reviewTarget.value = null
                    scope.launch {
                        // The dialog has already closed. A successful follow-up triggers a reload
                        // so the order reflects it.
                        val result = runCatching { OrderRepository.followReview(target.id, followText.value) }
                        result.exceptionOrNull()?.let { onError(it.message ?: "追评发布失败") }
                        if (result.isSuccess) loadOrder(orderId, order, onError, loading)
                    }
                }) { Text("发布追评") }
            },
            dismissButton = {
                TextButton(onClick = { reviewTarget.value = null }) { Text("取消") }
            },
            title = { Text("追加评价") },
            text = {
                OutlinedTextField(
                    value = followText.value,
                    onValueChange = { followText.value = it },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        )
    }
    // The order requestReturn returns replaces the state, as with cancel and refund.
    if (showReturn.value) {
        ReturnDialog(
            onDismiss = { showReturn.value = false },
            onSubmit = { carrier, tracking ->
                showReturn.value = false
                scope.launch {
                    runCatching { OrderRepository.requestReturn(current.id, carrier, tracking) }
                        .onSuccess { order.value = it }
                        .onFailure { onError(it.message ?: "退货信息提交失败") }
                }
            }
        )
    }
}

/** Selects the refund type and a reason and submits them. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RefundDialog(onDismiss: () -> Unit, onSubmit: (String, String) -> Unit) {
    // type holds one of the two codes listed in the menu and starts as REFUND_ONLY. reason stays
    // empty until a radio row is picked.
    val type = remember { mutableStateOf("REFUND_ONLY") }
    val showPicker = remember { mutableStateOf(false) }
    val reason = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = { onSubmit(type.value, reason.value) }) { Text("提交申请") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("取消") }
        },
        title = { Text("申请退款") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(Dimens.rowPadding)) {
                // onExpandedChange toggles showPicker when the anchored field is tapped. Picking
                // an item stores its code and closes the menu.
                ExposedDropdownMenuBox(
                    expanded = showPicker.value,
                    onExpandedChange = { showPicker.value = it }
                ) {
                    OutlinedTextField(
                        value = type.value,
                        onValueChange = {},
                        readOnly = true,
                        label = { Text("退款方式") },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = showPicker.value) },
                        modifier = Modifier.menuAnchor().fillMaxWidth()
                    )
                    ExposedDropdownMenu(
                        expanded = showPicker.value,
                        onDismissRequest = { showPicker.value = false }
                    ) {
                        // Each pair is the code sent to onSubmit followed by the label shown in
                        // the menu.
                        listOf("REFUND_ONLY" to "仅退款", "RETURN_REFUND" to "退货退款").forEach {
                            DropdownMenuItem(
                                text = { Text(it.second) },
                                onClick = {
                                    type.value = it.first
                                    showPicker.value = false
                                }
                            )
                        }
                    }
                }
                // The row and its radio button set the same reason, so tapping the text also
                // selects it. Only one reason is selected at a time.
                refundReasons.forEach { option ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable { reason.value = option },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = reason.value == option, onClick = { reason.value = option })
                        Text(option)
                    }
                }
            }
        }
    )
}

/** Accepts invoice header details and submits the invoice request. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InvoiceDialog(onDismiss: () -> Unit, onSubmit: (String, String, String, String) -> Unit) {
    // invoiceType is PERSONAL or COMPANY, set by the two chips. The text fields start empty and
    // are passed on exactly as typed.
    val invoiceType = remember { mutableStateOf("PERSONAL") }
    val title = remember { mutableStateOf("") }
    val taxNo = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = { onSubmit(title.value, invoiceType.value, taxNo.value, email.value) }) {
                Text("提交申请")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("取消") }
        },
        title = { Text("申请开票") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(Dimens.rowPadding)) {
                // Each chip sets its own code, so the pair acts as a single choice.
                Row(horizontalArrangement = Arrangement.spacedBy(Dimens.rowPadding)) {
                    FilterChip(
                        selected = invoiceType.value == "PERSONAL",
                        onClick = { invoiceType.value = "PERSONAL" },
                        label = { Text("个人") }
                    )
                    FilterChip(
                        selected = invoiceType.value == "COMPANY",
                        onClick = { invoiceType.value = "COMPANY" },
                        label = { Text("企业") }
                    )
                }
                OutlinedTextField(
                    value = title.value,
                    onValueChange = { title.value = it },
                    label = { Text("发票抬头") },
                    modifier = Modifier.fillMaxWidth()
                )
                OutlinedTextField(
                    value = taxNo.value,
                    onValueChange = { taxNo.value = it },
                    label = { Text("税号（企业必填）") },
                    modifier = Modifier.fillMaxWidth()
                )
                OutlinedTextField(
                    value = email.value,
                    onValueChange = { email.value = it },
                    label = { Text("接收邮箱") },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    )
}

/** Records carrier and tracking number of a return shipment. */
@Composable
private fun ReturnDialog(onDismiss: () -> Unit, onSubmit: (String, String) -> Unit) {
    // Both fields start empty and are handed to onSubmit exactly as typed.
    val carrier = remember { mutableStateOf("") }
    val trackingNo = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = { onSubmit(carrier.value, trackingNo.value) }) { Text("提交物流信息") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("取消") }
        },
        title = { Text("填写退货信息") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(Dimens.rowPadding)) {
                OutlinedTextField(
                    value = carrier.value,
                    onValueChange = { carrier.value = it },
                    label = { Text("承运商") },
                    modifier = Modifier.fillMaxWidth()
                )
                OutlinedTextField(
                    value = trackingNo.value,
                    onValueChange = { trackingNo.value = it },
                    label = { Text("运单号") },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    )
}

/** Collects star rating, text, and up to four photos per purchased product not yet reviewed. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ReviewDialog(order: Order, onDismiss: () -> Unit, onSubmit: (List<MyReview>, Boolean, Map<String, List<ByteArray>>) -> Unit) {
    val reviewed = order.reviewedIds
    // Lists only products not yet reviewed, once each even when several lines share a productId.
    // For example, lines for A, A and B with A reviewed give just B.
    val lines = remember(reviewed) {
        order.lines.filter { it.productId !in reviewed }.distinctBy { it.productId }
    }
    // Every listed product starts at rating 5, with empty text and no photos. The maps are keyed
    // on lines, so they start over if the set of unreviewed products changes.
    val ratingById = remember(lines) {
        mutableMapOf<String, Int>().apply { lines.forEach { put(it.productId, 5) } }
    }
    val contentById = remember(lines) {
        mutableMapOf<String, String>().apply { lines.forEach { put(it.productId, "") } }
    }
    val imagesById = remember(lines) {
        mutableMapOf<String, MutableList<ByteArray>>().apply { lines.forEach { put(it.productId, mutableListOf()) } }
    }
    val anonymous = remember { mutableStateOf(false) }
    // Bumped after each change to the maps above so the dialog content recomposes.
    val version = remember { mutableStateOf(0) }
    // pickingId records which product opened the picker, because the result callback receives only
    // a Uri.
    val pickingId = remember { mutableStateOf("") }
    // uploadingId is non-empty while a picked file is being read. During that time the publish and
    // photo buttons are disabled.
    val uploadingId = remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf("") }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // GetContent returns a content Uri, or null when the user backs out. A null Uri or an empty
    // pickingId ends the callback without any change.
    val selectPhoto = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val productId = pickingId.value
        if (uri == null || productId.isEmpty()) return@rememberLauncherForActivityResult
        scope.launch {
            uploadingId.value = productId
            errorMessage.value = ""
            // The file is read whole on the IO dispatcher. A missing stream or a read error
            // becomes null and is reported with the same limits message as an oversized file.
            val bytes = withContext(Dispatchers.IO) {
                runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
            }
            val current = imagesById.getOrPut(productId) { mutableListOf() }
            // The limits are at most 2L * 1024 * 1024 = 2,097,152 bytes per photo and four photos
            // per product. With four photos already stored, a fifth is rejected with the error
            // text. An accepted photo bumps version so the list redraws.
            if (bytes != null && bytes.size <= 2L * 1024 * 1024 && current.size < 4) {
                current.add(bytes)
                version.value++
            } else {
                errorMessage.value = "每个商品最多 4 张照片，单张不超过 2MB"
            }
            // Cleared on both paths, which enables the buttons again.
            uploadingId.value = ""
        }
    }
    // Publishing builds each MyReview with an empty id and followContent, a rating that falls back
    // to 5 and content that falls back to empty. It passes imagesById through unchanged.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                enabled = uploadingId.value.isEmpty(),
                onClick = {
                    onSubmit(
                        lines.map { line ->
                            MyReview(
                                id = "",
                                productId = line.productId,
                                rating = ratingById[line.productId] ?: 5,
                                content = contentById[line.productId].orEmpty(),
                                followContent = ""
                            )
                        },
                        anonymous.value,
                        imagesById
                    )
                }
            ) { Text("发布评价") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("取消") }
        },
        title = { Text("写使用感受") },
        text = {
            val revision = version.value
            Column(
                Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(Dimens.rowPadding)
            ) {
                // One block per unreviewed product holds its name, stars, text field and photos.
                lines.forEach { line ->
                    Column(verticalArrangement = Arrangement.spacedBy(Dimens.rowPadding)) {
                        Text(line.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        Row {
                            // Tapping star index i stores rating i + 1. A star is filled when its
                            // index is below the rating, so rating 3 fills stars 0 to 2 and leaves
                            // two grey.
                            repeat(5) { index ->
                                IconButton(onClick = {
                                    ratingById[line.productId] = index + 1
                                    version.value = revision + 1
                                }) {
                                    Icon(
                                        Icons.Default.Star,
                                        contentDescription = null,
                                        tint = if (index < (ratingById[line.productId] ?: 5)) Color(0xFFFEE715) else Color.Gray
                                    )
                                }
                            }
                        }
                        OutlinedTextField(
                            value = contentById[line.productId].orEmpty(),
                            onValueChange = {
                                contentById[line.productId] = it
                                version.value = revision + 1
                            },
                            label = { Text("感受") },
                            modifier = Modifier.fillMaxWidth()
                        )
                        Text("照片最多 4 张，单张不超过 2MB")
                        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.gap)) {
                            // Photos are listed only by size in whole KB, for example 1,500,000
                            // bytes shows 1464KB.
                            imagesById[line.productId].orEmpty().forEach { item ->
                                Text("已选照片 ${item.size / 1024}KB")
                            }
                            Button(
                                enabled = uploadingId.value.isEmpty(),
                                onClick = {
                                    pickingId.value = line.productId
                                    selectPhoto.launch("image/*")
                                }
                            ) { Text("选照片") }
                        }
                    }
                }
                FilterChip(
                    selected = anonymous.value,
                    onClick = { anonymous.value = !anonymous.value },
                    label = { Text("匿名发布") }
                )
                // The message stays until the next pick starts, which clears it.
                if (errorMessage.value.isNotEmpty()) {
                    Text(errorMessage.value, color = MaterialTheme.colorScheme.error)
                }
            }
        }
    )
}

// The order carries no payment deadline: it is createdAt plus 2 * 60 * 60 * 1000 = 7,200,000 ms.
private fun paymentDeadline(order: Order): Long = order.createdAt + 2 * 60 * 60 * 1000L

/**
 * The countdown splits the remaining ms into hours, minutes and seconds. For example, 5,025,000 ms
 * gives 1 h (3,600,000), then 1,425,000 / 60,000 = 23 min, then 5,025,000 % 60,000 / 1,000 = 45 s,
 * shown as 01:23:45.
 */
private fun statusTitle(order: Order, nowMillis: Long): String = when (order.status) {
    OrderStatus.PENDING_PAYMENT -> {
        val deadline = paymentDeadline(order)
        // coerceAtLeast(0) keeps an overdue deadline from going negative.
        val remaining = (deadline - nowMillis).coerceAtLeast(0L)
        val hours = remaining / 3_600_000
        val minutes = (remaining % 3_600_000) / 60_000
        val seconds = (remaining % 60_000) / 1_000
        // When the remaining time reaches zero, the cancelled title appears even though the status
        // still reads PENDING_PAYMENT.
        if (remaining == 0L) "订单已取消" else "等待付款 %02d:%02d:%02d".format(hours, minutes, seconds)
    }
    OrderStatus.PENDING_SHIPMENT -> "等待商家发货"
    OrderStatus.PENDING_RECEIPT -> "商品运输中"
    // A completed order whose refundStatus is REFUNDED gets the refund-succeeded title instead of
    // the completed one.
    OrderStatus.COMPLETED -> if (order.refundStatus == "REFUNDED") "退款成功" else "已完成"
    // A cancelled order whose refundStatus is REFUNDING gets the refund-closed title, and any
    // other cancelled order gets the plain cancelled title.
    OrderStatus.CANCELLED -> if (order.status == OrderStatus.CANCELLED && order.refundStatus == "REFUNDING") "退款关闭" else "订单已取消"
    // A refunded order whose refund status is REJECTED gets the refund-closed title.
    OrderStatus.REFUNDED -> if (order.refundStatus == "REJECTED") "退款关闭" else "退款成功"
}

private fun statusHint(order: Order): String = when (order.status) {
    // Shows the deadline as HH:mm in the device's default locale and time zone. For example, an
    // order created at 14:30 shows 16:30.
    OrderStatus.PENDING_PAYMENT -> "请在${SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(paymentDeadline(order)))}前完成支付"
    OrderStatus.PENDING_SHIPMENT -> "商家正在准备商品"
    // Joins carrier and tracking number with a space, or shows a waiting placeholder while no
    // carrier is set.
    OrderStatus.PENDING_RECEIPT -> if (order.expressCompany.isNotBlank()) "${order.expressCompany} ${order.trackingNo}" else "待物流更新"
    OrderStatus.COMPLETED -> ""
    OrderStatus.CANCELLED -> ""
    OrderStatus.REFUNDED -> ""
}

// 刷新订单详情；仅在尚无已加载订单时提示错误。
internal suspend fun loadOrder(orderId: String, order: MutableState<Order?>, onError: (String) -> Unit, loading: MutableState<Boolean>) {
    // refreshOrder runs in the caller's coroutine, and on success its result replaces the order.
    val result = runCatching { OrderRepository.refreshOrder(orderId) }
    if (result.isSuccess) order.value = result.getOrThrow()
    result.exceptionOrNull()
        ?.takeIf { order.value == null }
        ?.let { onError(it.message ?: "订单加载失败") }
    // loading becomes false whether the refresh succeeded or failed, so OrderDetailScreen's
    // spinner stops however the first load ends.
    loading.value = false
}
