/*
 * Renders the coupon screen in one of two modes chosen by pickMode. In management mode, status
 * tabs filter the view model's coupon list, and the claim-center entries from
 * CouponRepository.available are listed below with action buttons. In pick mode, the screen shows
 * only coupons that are available, reach the cart's selected amount and apply to the selected
 * items' categories, plus a "no coupon" row. Choices are reported through onSelect, and the
 * highlight is read back from CouponRepository.selectedCouponId. CouponCard draws every coupon
 * entry in both modes.
 */
package com.ixdanex.store.feature.coupon

import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixdanex.store.data.model.Coupon
import com.ixdanex.store.data.model.CouponStatus
import com.ixdanex.store.data.repository.CartRepository
import com.ixdanex.store.data.repository.CouponRepository
import com.ixdanex.store.ui.theme.Dimens
import com.ixdanex.store.ui.theme.Elevation
import com.ixdanex.store.ui.util.priceText

/**
 * 优惠券页面：显示可用/已使用/已过期优惠券。
 *
 * pickMode: false=管理页,
 *           true=选券面板(点卡片选中 → onSelect(couponId))。
 */
@Composable
fun CouponScreen(
    onBack: () -> Unit,
    pickMode: Boolean = false,
    onSelect: (String?) -> Unit = {},
) {
    // The view model's full coupon list feeds both the tab filter in management mode and the
    // applicability filter in pick mode.
    val vm: CouponViewModel = viewModel()
    val fullCoupons by vm.coupons.collectAsStateWithLifecycle()
    // 可用券列表(含预估减额)
    val available by CouponRepository.available.collectAsStateWithLifecycle()
    // 当前选中券 ID（pickMode 高亮用）
    val selectedCouponId by CouponRepository.selectedCouponId.collectAsStateWithLifecycle()
    // The tab is remembered across recompositions and starts on AVAILABLE. Only the
    // management-mode tab bar changes it.
    var tab by remember { mutableStateOf(CouponStatus.AVAILABLE) }
    val snackbar = remember { SnackbarHostState() }
    // This composition-bound scope is handed, together with the snackbar host, to every
    // claim-center action button.
    val scope = rememberCoroutineScope()

    // 管理页进页时刷新可用券; 选券面板不刷新
    LaunchedEffect(pickMode) {
        // The effect re-runs whenever pickMode changes. runCatching swallows any failure from the
        // refresh, so a failed refresh leaves the current available list in place instead of
        // crashing the screen.
        if (!pickMode) runCatching { CouponRepository.refreshAvailable() }
    }

    // This is recomputed on every recomposition from the current tab, so switching tabs
    // immediately changes which cards are listed.
    val displayed = fullCoupons.filter { it.status == tab }

    // 适用券（用于 pickMode 校验）：可用、达到门槛、且适用购物车选中商品的分类
    val applicableCoupons = fullCoupons.filter { c ->
        c.status == CouponStatus.AVAILABLE && CartRepository.selectedAmount >= c.threshold && c.appliesTo(CartRepository.selectedItems.map { it.product.categoryId }.toSet())
    }

    // The snackbar host attached here is the one whose messages come from the claim action
    // buttons.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbar) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { pad ->
        Column(modifier = Modifier.padding(pad)) {
            SecondaryPageHeader(title = "我的优惠券", onBack = onBack)

            Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(Dimens.gap12)) {
                // pickMode 下显示"不使用优惠券"选项
                if (pickMode) {
                    // The row counts as selected exactly when no coupon ID is selected. Clicking
                    // it reports null, which means the order should use no coupon.
                    NoCouponRow(
                        selected = selectedCouponId == null,
                        onClick = { onSelect(null) },
                    )
                    Spacer(Modifier.height(Dimens.gap8))
                }
                // 可用优惠券列表（pickMode 下显示预计折扣）
                if (pickMode) {
                    // Only applicable coupons are listed here. For example, a coupon with
                    // threshold 100 is left out when the selected amount is 99, and it is also
                    // left out if appliesTo rejects the selected categories. Each card is
                    // clickable, and its radio button reflects whether its ID equals
                    // selectedCouponId.
                    applicableCoupons.forEach { c ->
                        CouponCard(
                            coupon = c,
                            clickable = true,
                            selected = c.id == selectedCouponId,
                            onClick = { onSelect(c.id) },
                            extra = {
                                val avail = available.findLast { it.id == c.id }
                                val amount = avail?.amount ?: c.amount
                                if (amount > 0) {
                                    // The estimate prefers the last matching entry in the
                                    // available list and falls back to the coupon's own
                                    // amount. The line is hidden when the amount is zero
                                    // or negative.
                                    Text(
                                        "预估减 ${amount.priceText()} 元",
                                        style = MaterialTheme.typography.bodyMedium,
                                        fontWeight = FontWeight.Bold,
                                        color = MaterialTheme.colorScheme.error,
                                    )
                                }
                            },
                        )
                        Spacer(Modifier.height(Dimens.gap8))
                    }
                } else {
                    // Picking a tab only updates tab. The recomposition that follows re-filters
                    // displayed.
                    StatusTabBar(
                        items = listOf(
                            TabItem(CouponStatus.AVAILABLE, "可用"),
                            TabItem(CouponStatus.USED, "已使用"),
                            TabItem(CouponStatus.EXPIRED, "已过期"),
                        ),
                        selected = tab,
                        onSelect = { tab = it },
                        modifier = Modifier.padding(vertical = Dimens.gap8),
                    )
                    // Management cards use the defaults, so they are not clickable. CouponCard
                    // dims every coupon whose status is not AVAILABLE.
                    displayed.forEach { c ->
                        CouponCard(coupon = c)
                        Spacer(Modifier.height(Dimens.gap8))
                    }
                    // 领券中心：可领取的优惠券模板（领取 / 已领取 / 已领完）
                    available.forEach { t ->
                        CouponCard(coupon = t, extra = { CouponActionButton(t, scope, snackbar) })
                        Spacer(Modifier.height(Dimens.gap8))
                    }
                }
                // 空态:选券面板无适用券时提示
                if (pickMode && applicableCoupons.isEmpty()) {
                    // This is shown only in pick mode when no coupon qualifies. The "no coupon"
                    // row is still rendered above it, so the user can still clear a selection.
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(24.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            "暂无可用优惠券",
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
            }
        }
    }
}

/**
 * "不使用优惠券"选项行。
 */
@Composable
internal fun NoCouponRow(selected: Boolean, onClick: () -> Unit) {
    // The whole surface carries the click handler, so a tap anywhere on the row triggers onClick.
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = Elevation.raised,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(Dimens.gap16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "不使用优惠券",
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.weight(1f),
            )
            // With onClick set to null, the radio button only displays the state, and taps fall
            // through to the row's clickable surface.
            RadioButton(selected = selected, onClick = null)
        }
    }
}

/**
 * 优惠券卡片。
 * @param coupon 优惠券
 * @param clickable 是否可点（pickMode 下 true）
 * @param enabled 是否可用
 * @param selected 是否选中（pickMode 下显示单选按钮）
 * @param extra 额外内容（如"预计减 ¥X"）
 * @param onClick 点击回调
 */
@Composable
private fun CouponCard(
    coupon: Coupon,
    clickable: Boolean = false,
    enabled: Boolean = true,
    selected: Boolean = false,
    extra: (@Composable () -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    // This flag drives the dimming in management mode and the red-versus-muted color of the
    // deduction text.
    val available = coupon.status == CouponStatus.AVAILABLE
    // pickMode 下 enabled 控制可点击性；普通模式下灰显非可用券
    val isInteractive = if (clickable) enabled else available
    // A non-interactive card is drawn at 0.55 opacity. For example, a USED coupon in management
    // mode has clickable false and available false, so it is dimmed. A pick-mode card with the
    // default enabled true stays fully opaque whatever its status.
    val cardModifier = Modifier
        .fillMaxWidth()
        .alpha(if (isInteractive) 1f else 0.55f)

    // The click modifier is attached only when clickable is true. With enabled false, the card
    // ignores taps but is still drawn.
    Surface(
        modifier = if (clickable) cardModifier.clickable(enabled = enabled, onClick = onClick) else cardModifier,
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = Elevation.raised,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(Dimens.gap16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 左侧核心信息：金额 / 满N减M / 满N享X折
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                // The threshold is shown in whole yuan, so it drops fractions. For example, 99.5
                // shows as "满99".
                val deductionText = if (coupon.threshold > 0) {
                    "满${coupon.threshold.toInt()}减${coupon.amount.priceText()}"
                } else {
                    "${coupon.amount.priceText()}元"
                }
                // The amount is highlighted in the error color only for AVAILABLE coupons. All
                // other statuses use the muted variant color.
                Text(
                    deductionText,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    color = if (available) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // 中部：标题 + 门槛描述
                Text(
                    coupon.title,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 1,
                    color = MaterialTheme.colorScheme.onSurface,
                )
                // A blank threshold description is replaced with the "no threshold" label, so this
                // line is never empty.
                val desc = coupon.thresholdText.ifEmpty { "无门槛" }
                Text(
                    desc,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // The optional extra slot sits between the threshold line and the expiry line. In
                // pick mode it carries the estimated deduction.
                extra?.invoke()
                // take(10) keeps at most the first ten characters of expireDate. A shorter string
                // is shown whole.
                Text(
                    coupon.expireDate.take(10),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // pickMode 下显示选中单选按钮
            if (clickable) {
                // The radio button shares onClick and enabled with the surface, so tapping either
                // one selects the same coupon.
                RadioButton(
                    selected = selected,
                    onClick = onClick,
                    enabled = enabled,
                )
            }
        }
    }
}
