/*
 * Renders the profile tab as one vertically scrolling column: a gradient user card, a row of
 * order-status shortcuts, a list of service links, a dark-mode switch and a version label.
 * ProfileScreen collects the current user from ProfileViewModel, and the wishlist ids and coupons
 * from the two repositories, as lifecycle-aware state. It turns them into plain values and counts
 * and passes those, with the caller's callbacks, down to private composables that keep no state of
 * their own. Navigation is left to the caller through the lambda parameters. The only action
 * handled here is logout, which goes through a confirmation dialog before vm.logout() runs. Theme
 * state is read from and written to LocalThemeController.
 */
package com.ixdanex.store.feature.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.DarkMode
import androidx.compose.material.icons.rounded.Inventory2
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.LocalShipping
import androidx.compose.material.icons.rounded.Payments
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ixdanex.store.data.model.CouponStatus
import com.ixdanex.store.data.model.User
import com.ixdanex.store.data.repository.CouponRepository
import com.ixdanex.store.data.repository.WishlistRepository
import com.ixdanex.store.ui.components.XiaoluImage
import com.ixdanex.store.ui.theme.Dimens
import com.ixdanex.store.ui.theme.Elevation
import com.ixdanex.store.ui.theme.LocalThemeController
import com.ixdanex.store.ui.theme.XiaoluTheme
import com.ixdanex.store.ui.util.ImageUrl

/**
 * Each callback is only invoked on a tap and this screen never navigates itself; onOrders is
 * shared by all four order-status entries, and onLogin is reachable only while no user is present.
 */
@Composable
fun ProfileScreen(
    onOrders: () -> Unit,
    onWishlist: () -> Unit,
    onAddresses: () -> Unit,
    onCoupons: () -> Unit,
    onLottery: () -> Unit,
    onCustomerService: () -> Unit,
    onSettings: () -> Unit,
    onLogin: () -> Unit,
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses the same ProfileViewModel instead of creating a new one.
    val vm: ProfileViewModel = viewModel()
    // A null user is treated throughout as logged out: placeholder avatar, login button, "--"
    // stats and no logout link.
    val user by vm.currentUser.collectAsStateWithLifecycle()
    // Only the size of this collection is used, as the wishlist count in the user card.
    val wishlist by WishlistRepository.ids.collectAsStateWithLifecycle()
    val coupons by CouponRepository.coupons.collectAsStateWithLifecycle()
    val themeCtrl = LocalThemeController.current
    // Held with remember, so the dialog flag is reset if the screen leaves composition.
    var showLogoutDialog by remember { mutableStateOf(false) }

    // Keyed on coupons, so the count is redone only when a new coupon list arrives; e.g. five
    // coupons of which two are AVAILABLE give 2.
    val availableCouponCount = remember(coupons) {
        coupons.count { it.status == CouponStatus.AVAILABLE }
    }

    // List order is the row order in ServiceCard; the pairs are rebuilt on every recomposition
    // with the current callbacks.
    val serviceEntries = listOf(
        "我的收藏" to onWishlist,
        "收货地址" to onAddresses,
        "优惠券" to onCoupons,
        "积分抽奖" to onLottery,
        "客服中心" to onCustomerService,
        "设置" to onSettings,
    )

    // verticalScroll gives children unbounded height, so they size to their content; padding comes
    // after scroll, so the horizontal inset scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Dimens.screenPadding),
    ) {
        Spacer(Modifier.height(Dimens.gap12))
        // onLogout only opens the confirmation dialog; the actual logout happens in the dialog's
        // confirm button.
        UserCard(
            user = user,
            couponCount = availableCouponCount,
            wishlistCount = wishlist.size,
            onLogin = onLogin,
            onLogout = { showLogoutDialog = true },
        )

        Spacer(Modifier.height(Dimens.gap16))
        OrderEntryCard(onOrdersAll = onOrders)

        Spacer(Modifier.height(Dimens.gap16))
        ServiceCard(entries = serviceEntries)

        Spacer(Modifier.height(Dimens.gap16))
        // The controller's setter is passed straight through, so toggling the switch changes the
        // theme state that the checked value is read from.
        ThemeSwitchCard(
            checked = themeCtrl.darkTheme,
            onCheckedChange = themeCtrl.setDark,
        )

        Spacer(Modifier.height(Dimens.gap24))
        Text(
            text = "小鹿逛街 v0.7.4",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.height(Dimens.gap24))
    }

    // Placed outside the Column so the dialog does not depend on scroll position; it is shown only
    // while showLogoutDialog is true.
    if (showLogoutDialog) {
        // Confirm calls vm.logout() and then hides the dialog; cancel and a tap outside only hide
        // it, leaving the session untouched.
        AlertDialog(
            onDismissRequest = { showLogoutDialog = false },
            confirmButton = {
                TextButton(onClick = { vm.logout(); showLogoutDialog = false }) { Text("确认退出") }
            },
            dismissButton = { TextButton(onClick = { showLogoutDialog = false }) { Text("取消") } },
            title = { Text("退出登录") },
            text = { Text("确定要退出当前账号吗？") },
        )
    }
}

/**
 * Draws the header card, switching every part on whether user is null: avatar or placeholder icon,
 * name, level and phone or a login prompt, and a login button when logged out or a logout link
 * when logged in. Points and coupons show "--" when logged out, while the wishlist count is always
 * shown.
 */
@Composable
private fun UserCard(
    user: User?,
    couponCount: Int,
    wishlistCount: Int,
    onLogin: () -> Unit,
    onLogout: () -> Unit,
) {
    // A null user gives "--"; otherwise the points number as text, e.g. 1280 becomes "1280".
    val points = user?.points?.toString() ?: "--"
    // The gradient comes from XiaoluTheme.extra and is drawn in the large rounded shape; the
    // padding after it insets the content inside the painted area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.linearGradient(colors = XiaoluTheme.extra.heroGradient),
                shape = RoundedCornerShape(Dimens.cardRadiusLarge),
            )
            .padding(Dimens.gap20),
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Border first, then a 2 dp padding, so the avatar or placeholder sits inside a
                // white ring within the fixed 68 dp box.
                Box(
                    modifier = Modifier
                        .size(68.dp)
                        .border(Dimens.gap2, Color.White, CircleShape)
                        .padding(Dimens.gap2),
                ) {
                    if (user != null) {
                        // The image URL is whatever ImageUrl.avatar returns for the user's
                        // avatarKeyword; the nickname doubles as its content description.
                        XiaoluImage(
                            url = ImageUrl.avatar(user.avatarKeyword),
                            contentDescription = user.nickName,
                            modifier = Modifier.fillMaxSize(),
                            shape = CircleShape,
                        )
                    } else {
                        // Placeholder circle with a translucent white fill, centring the person
                        // icon.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.White.copy(alpha = 0.25f), CircleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                imageVector = Icons.Rounded.Person,
                                contentDescription = "未登录",
                                modifier = Modifier.size(36.dp),
                                tint = Color.White,
                            )
                        }
                    }
                }
                Spacer(Modifier.width(Dimens.gap16))
                // weight(1f) takes the width left over after the avatar, which pushes the login
                // button to the right edge when it is shown.
                Column(modifier = Modifier.weight(1f)) {
                    if (user != null) {
                        Text(
                            text = user.nickName,
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        Spacer(Modifier.height(Dimens.gap6))
                        // Pill-shaped badge for the member level, drawn behind the text with a
                        // translucent white fill.
                        Box(
                            modifier = Modifier
                                .background(
                                    Color.White.copy(alpha = 0.22f),
                                    RoundedCornerShape(Dimens.pillRadius),
                                )
                                .padding(horizontal = Dimens.gap10, vertical = Dimens.gap2),
                        ) {
                            Text(
                                text = user.memberLevel,
                                color = Color.White,
                                style = MaterialTheme.typography.labelMedium,
                            )
                        }
                        Spacer(Modifier.height(Dimens.gap6))
                        Text(
                            text = user.phone,
                            color = Color.White.copy(alpha = 0.9f),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    } else {
                        Text(
                            text = "未登录",
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        Spacer(Modifier.height(Dimens.gap6))
                        Text(
                            text = "登录后享会员权益",
                            color = Color.White.copy(alpha = 0.9f),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                // The login button is added only when there is no user, so the logged-in row has
                // just the avatar and the text column.
                if (user == null) {
                    Spacer(Modifier.width(Dimens.gap12))
                    Button(
                        onClick = onLogin,
                        shape = RoundedCornerShape(Dimens.pillRadius),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = MaterialTheme.colorScheme.primary,
                        ),
                        contentPadding = PaddingValues(horizontal = Dimens.gap16, vertical = Dimens.gap8),
                    ) { Text("立即登录", fontWeight = FontWeight.SemiBold, fontSize = 13.sp) }
                }
            }

            Spacer(Modifier.height(Dimens.gap20))
            // 数据 strip（多列 + 分割线）
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // All three cells have weight 1f and share the width equally; the fixed 1 dp
                // dividers between them are measured first.
                StatCell(value = points, label = "积分", modifier = Modifier.weight(1f))
                StatDivider()
                // The count is hidden when logged out, even if the repository still holds coupons.
                StatCell(value = if (user != null) couponCount.toString() else "--", label = "优惠券", modifier = Modifier.weight(1f))
                StatDivider()
                // Unlike the other two cells, this shows the real count whether or not a user is
                // logged in.
                StatCell(value = wishlistCount.toString(), label = "收藏", modifier = Modifier.weight(1f))
            }

            // The right-aligned logout link is shown only for a logged-in user and appears below
            // the stats strip.
            if (user != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    TextButton(onClick = onLogout) {
                        Text("退出登录", color = Color.White, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}

/**
 * Value above label, both centred in white; the caller's modifier carries the weight that sets the
 * cell's share of the row.
 */
@Composable
private fun StatCell(value: String, label: String, modifier: Modifier = Modifier) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier) {
        Text(
            text = value,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        Spacer(Modifier.height(Dimens.gap2))
        Text(
            text = label,
            color = Color.White.copy(alpha = 0.85f),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * A thin, fixed-size (1 × 32 dp) translucent white vertical line between stat cells.
 */
@Composable
private fun StatDivider() {
    Box(
        modifier = Modifier
            .width(1.dp)
            .height(32.dp)
            .background(Color.White.copy(alpha = 0.25f)),
    )
}

/**
 * Shows four order-status shortcuts in equal-width columns on a raised rounded surface; every
 * column gets the same callback.
 */
@Composable
private fun OrderEntryCard(onOrdersAll: () -> Unit) {
    val entries = listOf(
        Icons.Rounded.Payments to "待付款",
        Icons.Rounded.LocalShipping to "待发货",
        Icons.Rounded.Inventory2 to "待收货",
        Icons.Rounded.CheckCircle to "已完成",
    )
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = Elevation.raised,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.gap16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 各入口都进入全部订单
            for ((icon, label) in entries) {
                // weight comes before clickable, so the tap target is the whole equal-width cell,
                // not just the icon and text; the label also serves as the icon's content
                // description.
                Column(
                    modifier = Modifier.weight(1f).clickable(onClick = onOrdersAll),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = label,
                        modifier = Modifier.size(26.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Spacer(Modifier.height(Dimens.gap6))
                    Text(
                        text = label,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

/**
 * Draws one tappable row per label/callback pair, in list order, with a trailing arrow; an empty
 * list leaves an empty padded card.
 */
@Composable
private fun ServiceCard(entries: List<Pair<String, () -> Unit>>) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = Elevation.raised,
    ) {
        Column(modifier = Modifier.padding(horizontal = Dimens.gap16)) {
            entries.forEachIndexed { idx, (label, onClick) ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onClick)
                        .padding(vertical = Dimens.gap16),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets the label take the free width, pinning the arrow to the
                    // right edge.
                    Text(
                        text = label,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Icon(
                        imageVector = Icons.Rounded.KeyboardArrowRight,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                // Dividers go only between rows: six entries give lastIndex 5 and so five
                // dividers, and a single entry gets none.
                if (idx != entries.lastIndex) HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            }
        }
    }
}

/**
 * Stateless dark-mode row: the switch shows checked and reports taps, so the on-screen state
 * changes only when the caller supplies a new checked value.
 */
@Composable
private fun ThemeSwitchCard(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = Elevation.raised,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.gap16, vertical = Dimens.gap12),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Rounded.DarkMode,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.width(Dimens.gap12))
            Text(
                text = "深色模式",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleSmall,
            )
            // A tap calls onCheckedChange with the opposite of checked; if the caller does not
            // update checked, the switch stays where it was.
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
    }
}
