/*
 * Compose building blocks of the welfare page. Every card except CouponCard draws on the private
 * WelfareCard surface. The cards hold no state: they take their data and login flag as parameters
 * and report taps through callbacks. In GiftHero and ShopLotteryCard, a logged-out tap on the main
 * button goes to onLoginClick instead of the card's own action. The two CoroutineScope extensions
 * run the claims the cards start. claimCoupon goes through CouponRepository; launchGiftClaim calls
 * PromoApi and writes the answer into the caller's MutableState. Both then launch
 * CouponClaimSnackbar with the outcome.
 */
package welfare

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CardGiftcard
import androidx.compose.material.icons.rounded.Casino
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.Coupon
import app.model.NewUserGift
import app.model.OrderGiftInfo
import app.model.ShareInfo
import app.model.ShopLotteryInfo
import app.shop.CouponRepository
import app.shop.PromoApi
import app.shop.claimCoupon as claimCouponRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import text.PriceFormatter
import ui.theme.AppColors
import ui.theme.AppColors2
import ui.theme.Dimens

/** The rounded surface every welfare card sits on. */
@Composable
private fun WelfareCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // fillMaxWidth is chained after the caller's modifier, so a clickable passed in (GiftHero,
    // EntryCard) covers the whole full-width surface.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors2.cardElevation,
        content = content
    )
}

/** The share-for-reward card. */
@Composable
fun ShareRewardCard(
    shareInfo: ShareInfo?,
    loggedIn: Boolean,
    onShare: () -> Unit,
    onLoginClick: () -> Unit,
    onCopy: () -> Unit,
) {
    // The share data, login flag and all three callbacks pass unchanged to ShareRewardCardContent,
    // which lays out the card.
    WelfareCard { ShareRewardCardContent(loggedIn, shareInfo, onShare, onLoginClick, onCopy) }
}

/** The order gift rules card. */
@Composable
fun OrderGiftCard(gift: OrderGiftInfo) {
    WelfareCard { OrderGiftCardContent(gift) }
}

/**
 * The new-user gift: its coupons and a claim button. Logged out the button opens login; a gift that
 * is not claimable (already claimed, or switched off) disables it. A tap on the card opens the gift
 * details.
 */
@Composable
fun GiftHero(
    gift: NewUserGift?,
    loggedIn: Boolean,
    onClaim: () -> Unit,
    onLoginClick: () -> Unit,
    onClick: () -> Unit,
) {
    // The whole card is clickable for details, and the Button inside takes its own taps, so a
    // claim tap does not also open the details.
    WelfareCard(Modifier.clickable(onClick = onClick)) {
        Column(Modifier.padding(Dimens.cardPadding)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Rounded.CardGiftcard, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(Dimens.iconTextGap))
                Text("新人礼包", style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurface)
            }
            Spacer(Modifier.height(Dimens.contentGap))
            // Nothing is listed while the gift is null. A coupon whose threshold is above 0.0 gets
            // the minimum-spend suffix with the threshold run through PriceFormatter; a threshold
            // of 0.0 gets the no-threshold suffix.
            gift?.coupons?.forEach { coupon ->
                Text(
                    "¥" + PriceFormatter.format(coupon.amount) + " " + coupon.title +
                        if (coupon.threshold > 0.0) "（满 ¥" + PriceFormatter.format(coupon.threshold) + " 可用）" else "（无门槛）",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Spacer(Modifier.height(Dimens.contentGap))
            // Logged out, the button is always enabled and opens login. Logged in, it is enabled
            // only when the gift is loaded and claimable, so it stays disabled while gift is null.
            Button(
                onClick = if (loggedIn) onClaim else onLoginClick,
                enabled = !loggedIn || gift?.claimable == true,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(Dimens.buttonCornerRadius)
            ) {
                // The branches are checked top-down: the logged-out label wins over everything,
                // then the loading label for a null gift, then claimed before switched-off.
                Text(
                    when {
                        !loggedIn -> "登录领取"
                        gift == null -> "加载中…"
                        gift.claimed -> "已领取"
                        !gift.enabled -> "暂未开启"
                        else -> "立即领取"
                    },
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/** The shopping lottery card: the chances earned by spending, and the draw button. */
@Composable
fun ShopLotteryCard(
    info: ShopLotteryInfo?,
    loggedIn: Boolean,
    onDraw: () -> Unit,
    onLoginClick: () -> Unit,
) {
    // Unlike GiftHero, this card has no tap action of its own and its button is never disabled.
    WelfareCard {
        Column(Modifier.padding(Dimens.cardPadding)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Rounded.Casino, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(Dimens.iconTextGap))
                // weight(1f) lets the title take the free width, which pushes the
                // remaining-chances count to the row's end.
                Text("购物抽奖", style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurface, modifier = Modifier.weight(1f))
                // The count appears only when logged in and once info has loaded; otherwise the
                // row holds just the icon and title.
                if (loggedIn && info != null) {
                    Text("剩余 ${info.totalChances} 次", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            Spacer(Modifier.height(Dimens.contentGap))
            // Logged in, a tap calls onDraw even when the count is zero; the card itself does not
            // check the chances.
            Button(
                onClick = if (loggedIn) onDraw else onLoginClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(Dimens.buttonCornerRadius)
            ) {
                ShopLotteryButtonContent(loggedIn)
            }
        }
    }
}

/** A placeholder card: a hint and one action. */
@Composable
fun EmptyCard(text: String, actionText: String, onAction: () -> Unit) {
    WelfareCard {
        Row(Modifier.padding(Dimens.cardPadding), verticalAlignment = Alignment.CenterVertically) {
            Text(text, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.weight(1f))
            TextButton(onClick = onAction) { Text(actionText) }
        }
    }
}

/** A claimable coupon in the coupon row: amount, threshold, title and the claim button. */
@Composable
fun CouponCard(coupon: Coupon, onClaim: () -> Unit) {
    // Its own Surface instead of WelfareCard, so it keeps its content width and is not stretched
    // to fill the row.
    Surface(
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors2.cardElevation
    ) {
        // The fixed width of 140.dp gives every coupon in the row the same size whatever its title
        // length.
        Column(Modifier.padding(Dimens.cardPadding).width(140.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                "¥" + PriceFormatter.format(coupon.amount),
                color = AppColors.LOCAL_EXTRA_COLORS.current.price,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Black
            )
            Text(coupon.thresholdLabel(), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(coupon.title, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurface, maxLines = 1)
            Spacer(Modifier.height(Dimens.gapSmall))
            // A claimed or sold-out coupon can't be claimed again.
            Button(onClick = onClaim, enabled = !coupon.claimed && !coupon.soldOut, shape = RoundedCornerShape(Dimens.buttonCornerRadius)) {
                // Claimed is checked before sold out, so a coupon that is both shows the claimed
                // label.
                Text(if (coupon.claimed) "已领取" else if (coupon.soldOut) "已抢光" else "领取")
            }
        }
    }
}

/** An entry card of the welfare page: icon, title, subtitle and an action label; a tap opens it. */
@Composable
fun EntryCard(
    icon: ImageVector,
    title: String,
    subtitle: String,
    actionLabel: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so size or weight set by the caller applies before the
    // click area is added.
    WelfareCard(modifier.clickable(onClick = onClick)) {
        // spacedBy puts inlineSpacing between each pair of the four children, not before the first
        // or after the last.
        Column(Modifier.padding(Dimens.cardPadding), verticalArrangement = Arrangement.spacedBy(Dimens.inlineSpacing)) {
            Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(24.dp))
            Text(title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurface)
            Text(subtitle, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
            Text(actionLabel, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
        }
    }
}

/** Claims [coupon] on the server (which refreshes the coupon lists) and then tells whether it worked. */
fun CoroutineScope.claimCoupon(coupon: Coupon, snackbarHostState: SnackbarHostState) {
    // The request runs in a coroutine of the receiver scope, so it stops if that scope is
    // cancelled.
    launch {
        // The callback receives the outcome and launches CouponClaimSnackbar with it as a new
        // coroutine.
        CouponRepository.claimCouponRequest(coupon.id) { success -> launch(block = CouponClaimSnackbar(snackbarHostState, success)) }
    }
}

/** Claims the new-user gift; the answer (the gift, now claimed) replaces [giftState]. */
fun CoroutineScope.launchGiftClaim(giftState: MutableState<NewUserGift?>, snackbarHostState: SnackbarHostState) {
    launch {
        // runCatching turns any exception thrown by the call, network failure included, into a
        // failed Result instead of letting it end the coroutine.
        val result = runCatching { PromoApi.INSTANCE_0.claimNewUserGift() }
        // On failure giftState keeps its previous value, so the card goes on showing the unclaimed
        // gift.
        result.onSuccess { giftState.value = it }
        // The snackbar is launched on success and on failure alike; only the flag passed to it
        // differs.
        launch(block = CouponClaimSnackbar(snackbarHostState, result.isSuccess))
    }
}
