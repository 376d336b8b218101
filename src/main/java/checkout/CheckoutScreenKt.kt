/*
 * Shows an order confirmation screen in Compose. CheckoutScreen reads cart lines, totals, the
 * chosen coupon, the address and points state from CheckoutViewModel flows, and the coupon list
 * from CouponRepository. It passes plain values down to stateless card composables. Address
 * picking, coupon picking and going back are left to the caller's callbacks, while points toggling
 * and order placement go back to the view model. A submit bar sits over the bottom of a scrolling
 * column, and a local submitting flag gates that bar so a pending order blocks further taps until
 * an error clears it.
 */
package checkout

import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import android.widget.Toast
import com.ixdanex.store.data.model.Address
import com.ixdanex.store.data.model.CartItem
import com.ixdanex.store.data.model.Coupon
import com.ixdanex.store.data.model.CouponStatus
import com.ixdanex.store.data.repository.CouponRepository
import com.ixdanex.store.feature.checkout.CheckoutViewModel
import ui.theme.Dimens
import ui.theme.AppColors2
import text.PriceFormatter

/**
 * The caller owns all navigation: back, the address and coupon pickers, and what follows a placed
 * order, which receives only the new order's id.
 */
@Composable
fun CheckoutScreen(
    onBack: () -> Unit,
    onOrderSuccess: (orderId: String) -> Unit,
    onPickAddress: () -> Unit,
    onPickCoupon: () -> Unit
) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so recomposition
    // does not create a fresh view model or reset its flows.
    val vm: CheckoutViewModel = viewModel()
    // Each collectAsState below subscribes to a view model flow and triggers recomposition when it
    // emits, and the derived values after these lines are recomputed on every such pass.
    val items by vm.selectedItems.collectAsState()
    val itemTotal by vm.amount.collectAsState()
    val couponDiscount by vm.discount.collectAsState()
    val payAmount by vm.payable.collectAsState()
    val selectedCoupon by vm.selectedCoupon.collectAsState()
    val selectedAddress by vm.address.collectAsState()
    val pointsUsed by vm.pointsAvailable.collectAsState()
    val usePoints by vm.usePoints.collectAsState()
    val pointsDeduction by vm.pointsDeduction.collectAsState()
    val pointsValue by vm.pointsRate.collectAsState()
    // Coupons come from the repository object rather than the view model, so the available count
    // is taken over that whole list, not just the selected coupon.
    val availableCoupons by CouponRepository.coupons.collectAsState()
    // Category ids are collected into a set, so several cart lines of one category count once.
    val selectedCategories = items.map { it.product.categoryId }.toSet()
    // A coupon counts only when it is AVAILABLE, its threshold is no more than the pre-discount
    // item total, and it applies to the categories in the order. With an item total of 99.5,
    // a coupon with a threshold of 100 is not counted.
    val availableCount =
        availableCoupons.count { it.status == CouponStatus.AVAILABLE && it.threshold <= itemTotal && it.appliesTo(selectedCategories) }

    // Disables submit while an order call is pending, and only the error callback sets it back to
    // false.
    var isSubmitting by remember { mutableStateOf(false) }

    // The MutableState object itself is kept so it can be handed to the coroutine started below,
    // while the screen reads it through the delegated orderGift; it begins as a default
    // OrderGiftInfo.
    val orderGiftState = remember { mutableStateOf(app.model.OrderGiftInfo()) }
    val orderGift by orderGiftState

// Remark text lives only in this composition and is read when submit is tapped, so placeOrder gets
// whatever was typed at that moment.
var remark by remember { mutableStateOf("") }

    val context = LocalContext.current

    // The system back gesture goes through the same onBack callback as the top bar arrow.
    BackHandler { onBack() }

    // Keyed on Unit, so the coroutine starts once when the screen enters composition and is
    // cancelled when it leaves, not restarted on recomposition.
    LaunchedEffect(Unit) { AddressLoadCoroutine(this, orderGiftState) }

    // The Box lets SubmitBar be aligned over the bottom edge of the scrolling column rather than
    // laid out after it.
    Box(modifier = androidx.compose.ui.Modifier.fillMaxSize()) {
        Column(
            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CheckoutTopBar(onBack = onBack)
            Column(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = Dimens.screenPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing),
                horizontalAlignment = Alignment.Start
            ) {
                AddressCard(address = selectedAddress, onClick = onPickAddress)
                CouponRow(coupon = selectedCoupon, availableCount = availableCount, onClick = onPickCoupon)
                // 订单门槛赠品提示
                if (orderGift.enabled && orderGift.rules.isNotEmpty()) {
                    // The hint compares thresholds with the payable amount after coupon and points
                    // deductions, not with the pre-discount item total used for the coupon count.
                    OrderGiftHintCard(info = orderGift, orderAmount = payAmount)
                }
                // The row only decides whether a tap is accepted. The on/off state and the
                // deduction amount both come back from the view model.
                PointsRow(
                    availablePoints = pointsUsed,
                    pointsValue = pointsValue,
                    deductionOn = usePoints,
                    deductionAmount = pointsDeduction,
                    onToggle = vm::toggleUsePoints
                )
                ItemsCard(items = items)
                DeliveryCard()
                RemarkCard(remark = remark, onRemarkChange = { remark = it })
                // memberDiscount is passed as 0.0 here, so that row always shows zero from this
                // screen.
                AmountCard(
                    itemTotal = itemTotal,
                    memberDiscount = 0.0,
                    couponDiscount = couponDiscount,
                    couponName = selectedCoupon?.title,
                    pointsDiscount = pointsDeduction,
                    payAmount = payAmount
                )
                // Reserves the bar's height plus spacing so the last card can scroll clear of the
                // SubmitBar overlaid at the bottom.
                Spacer(modifier = androidx.compose.ui.Modifier.height(Dimens.submitBarHeight + Dimens.bottomSpacing))
            }
        }
        // Submit is enabled only with at least one item, a chosen address and no submission
        // pending.
        SubmitBar(
            amount = payAmount,
            hasSelection = items.isNotEmpty() && selectedAddress != null && !isSubmitting,
            isSubmitting = isSubmitting,
            onEditClick = onPickAddress,
            onSubmitClick = {
                val address = selectedAddress
                if (address != null) {
                    // Set before the call so the button text and its disabled state change at
                    // once, blocking a second tap while the order is in flight.
                    isSubmitting = true
                    // The address is first copied to a local val because a delegated property
                    // cannot be smart-cast to non-null. On success the caller gets the order id
                    // and the flag stays true; on error the flag clears and the message shows as a
                    // short toast.
                    vm.placeOrder(
                        address = address,
                        remark = remark,
                        onSuccess = { order -> onOrderSuccess(order.id) },
                        onError = { msg -> isSubmitting = false; Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
                    )
                }
            },
            modifier = androidx.compose.ui.Modifier.align(Alignment.BottomCenter)
        )
    }
}

// =====================================================================
// 子组件
// =====================================================================

/** 顶栏 */
@Composable
fun CheckoutTopBar(onBack: () -> Unit) {
    // Top and bottom padding are applied separately from the horizontal padding so the gap under
    // the bar can differ from the one above it.
    Row(
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.topBarPadding)
            .padding(top = Dimens.topBarPadding, bottom = Dimens.topBarBottomPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBack) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
        }
        Text(
            text = "确认订单",
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onBackground
        )
    }
}

/** 地址卡片 */
 @Composable
fun AddressCard(address: Address?, onClick: () -> Unit) {
    // The whole card is clickable in both branches, so the same tap picks a first address or
    // changes the current one.
    Surface(modifier = androidx.compose.ui.Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick),
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors2.cardElevation
    ) {
        Column {
            if (address != null) {
                Text(text = address.name)
                Text(text = address.phone)
                // Region and detail are joined with no separator. With no address the card asks
                // for one and stays clickable, so the user can pick one.
                Text(text = address.region + address.detail)
            } else {
                Text(text = "请添加收货地址")
            }
        }
    }
}

/** 优惠券行 */
 @Composable
fun CouponRow(coupon: Coupon?, availableCount: Int, onClick: () -> Unit) {
    Surface(modifier = androidx.compose.ui.Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick),
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors2.cardElevation
    ) {
        Row {
            // With no coupon selected, the text prompts a choice when some are available.
            Text(text = coupon?.title ?: if (availableCount > 0) "未选择优惠券" else "暂无可用优惠券")
            // The count label is an empty string when nothing is available, so a zero count is
            // never displayed.
            Text(text = if (availableCount > 0) "${availableCount}张可用" else "")
        }
    }
}

/** 外卖信息卡片 */
 @Composable
fun DeliveryCard() {
    Surface(modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors2.cardElevation
    ) {
        Column {
            Text(text = "配送方式")
        }
    }
}

/** 商品列表卡片 */
 @Composable
fun ItemsCard(items: List<CartItem>) {
    Surface(modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors2.cardElevation
    ) {
        Column {
            // One text per cart line, showing only the product name, with no quantity or price.
            items.forEach { item ->
                Text(text = item.product.name)
            }
        }
    }
}

/** 备注卡片 */
 @Composable
fun RemarkCard(remark: String, onRemarkChange: (String) -> Unit) {
    Surface(modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors2.cardElevation
    ) {
        Column {
            Text(text = "备注")
            // The field is controlled: it shows the caller's remark and forwards each edit, so the
            // text changes only when the caller updates its state.
            androidx.compose.material3.OutlinedTextField(
                value = remark,
                onValueChange = onRemarkChange)
        }
    }
}

/** 积分抵扣行 */
 @Composable
fun PointsRow(
    availablePoints: Int,
    pointsValue: Double,
    deductionOn: Boolean,
    deductionAmount: Double,
    onToggle: (Boolean) -> Unit
) {
    // With zero or negative points the row ignores taps; otherwise a tap asks for the opposite of
    // the current deduction state.
    val enabled = availablePoints > 0
    Surface(modifier = androidx.compose.ui.Modifier
        .fillMaxWidth()
        .clickable(
            enabled = enabled,
            onClick = { onToggle(!deductionOn) }
        ),
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors2.cardElevation
    ) {
        Row {
            Text(text = "可用积分 $availablePoints")
            // The amount gets a leading minus sign whatever its value, including zero.
            Text(text = "-${PriceFormatter.format(deductionAmount)}")
        }
    }
}

/** 金额明细卡片 */
@Composable
fun AmountCard(
    itemTotal: Double,
    memberDiscount: Double,
    couponDiscount: Double,
    couponName: String?,
    pointsDiscount: Double,
    payAmount: Double
) {
    Surface(modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors2.cardElevation
    ) {
        Column {
            AmountRow(label = "商品金额", value = PriceFormatter.format(itemTotal))
            AmountRow(label = "会员优惠", value = PriceFormatter.format(memberDiscount))
            // The label is the coupon title, or empty when no coupon is selected, while the
            // discount amount is still shown.
            AmountRow(label = couponName.orEmpty(), value = PriceFormatter.format(couponDiscount))
            AmountRow(label = "积分抵扣", value = PriceFormatter.format(pointsDiscount))
            AmountRow(
                label = "实付金额",
                value = PriceFormatter.format(payAmount),
                color = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

 @Composable
fun AmountRow(label: String, value: String, color: Color = MaterialTheme.colorScheme.onSurface) {
    Row(modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            text = value,
            color = color,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/** 底部提交栏 */
 @Composable
fun SubmitBar(
    amount: Double,
    hasSelection: Boolean,
    isSubmitting: Boolean,
    onEditClick: () -> Unit,
    onSubmitClick: () -> Unit,
    modifier: Modifier
) {
    // Alignment comes in through the caller's modifier, and fillMaxWidth is chained on top of it.
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors2.barElevation
    ) {
        Row {
            Text(
                text = PriceFormatter.format(amount)
            )
            // Only this text is gated by hasSelection. The edit link beside it, which the screen
            // wires to address picking, stays clickable during submission.
            Text(
                modifier = androidx.compose.ui.Modifier.clickable(enabled = hasSelection, onClick = onSubmitClick),
                text = if (isSubmitting) "提交中" else "提交订单"
            )
            Text(
                modifier = androidx.compose.ui.Modifier.clickable(onClick = onEditClick),
                text = "修改"
            )
        }
    }
}

/**
 * 订单门槛赠品提示卡片。
 */
@Composable
 fun OrderGiftHintCard(
    info: app.model.OrderGiftInfo,
    orderAmount: Double
) {
    // 找出已达到的最高门槛
    val reached = info.rules.filter { it.enabled && orderAmount + 0.001 >= it.threshold }
        .maxByOrNull { it.threshold }
    // 找下一个未达到的门槛
    val next = info.rules.filter { it.enabled && orderAmount + 0.001 < it.threshold }
        .minByOrNull { it.threshold }

    // Both filters use the same 0.001 tolerance with opposite comparisons, so each enabled rule is
    // either reached or still ahead, and disabled rules appear in neither. An amount of 99.9995
    // against a threshold of 100 gives 100.0005, so that rule counts as reached.
    Surface(
        modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors2.cardElevation
    ) {
        Column {
            if (next != null) {
                // The gap is the next threshold minus the amount: a threshold of 150 with an
                // amount of 120 shows 30. Once the amount passes every enabled threshold, next is
                // null and this line is skipped.
                Text(text = "再购满 ${PriceFormatter.format(next.threshold - orderAmount)}")
            }
            if (reached != null) {
                // Only the highest threshold reached is shown, even when lower ones are also met.
                Text(text = "已满 ${PriceFormatter.format(reached.threshold)}")
            }
        }
    }
}
