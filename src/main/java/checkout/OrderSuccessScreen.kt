/*
 * Shows the post-checkout confirmation for one order: an animated check mark, thank-you text, the
 * order number, and buttons that pass navigation back to the caller through three callbacks. On
 * entry, one effect reloads orders through the repository and looks up this order's lottery tier,
 * while a separate effect springs the icon from half size to full size. The lottery block appears
 * only after that lookup stores a tier above zero, so it can pop in after the rest of the screen
 * has already drawn.
 */
package checkout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.OrderRepository
import ui.theme.AppTheme
import ui.theme.Dimens

@Composable
fun OrderSuccessScreen(
    orderId: String,
    onViewOrders: () -> Unit,
    onContinueShopping: () -> Unit,
    onDrawLottery: () -> Unit
) {
    // Starts at half size and is remembered, so recompositions driven by the animation keep the
    // same instance instead of restarting from 0.5.
    val scale = remember { Animatable(initialValue = 0.5f) }
    // Zero means there is no lottery prize and hides the lottery section; it is also the value in
    // effect until the lookup finishes.
    val lotteryTier = remember { mutableIntStateOf(0) }

    // Keyed on orderId, so a new order id cancels this lookup and starts it again, while the
    // previous tier stays on screen until the new one is written.
    LaunchedEffect(orderId) {
        // A failed reload still falls back to whatever the repository already holds
        runCatching { OrderRepository.loadOrders() }
        // Returns null when the order is not in the repository, and the next line turns that into
        // tier 0.
        val order = OrderRepository.findOrder(orderId)
        lotteryTier.intValue = order?.lotteryTier ?: 0
    }

    // The Unit key runs the pop-in animation once each time the screen enters composition, and
    // changes to orderId do not restart it.
    LaunchedEffect(Unit) {
        // Medium-bouncy damping carries the scale past 1 before it settles back, which gives the
        // check mark its pop, and low stiffness slows the motion.
        scale.animateTo(
            targetValue = 1f,
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioMediumBouncy,
                stiffness = Spring.StiffnessLow
            )
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.pagePadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Rounded.CheckCircle,
            contentDescription = null,
            modifier = Modifier
                .size(96.dp)
                .scale(scale.value),
            tint = AppTheme.colors.success
        )

        Spacer(modifier = Modifier.height(Dimens.iconSpacing))

        Text(
            text = "下单成功",
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onBackground
        )

        Spacer(modifier = Modifier.height(Dimens.spacingMedium))

        Text(
            text = "感谢你的信任，我们将尽快为你发货",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        Spacer(modifier = Modifier.height(Dimens.spacingLarge))

        Text(
            text = "订单号：$orderId",
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        Spacer(modifier = Modifier.height(Dimens.spacingXLarge))

        // The whole block is skipped for tier 0 or a missing order, so the view-orders button then
        // follows the order number's spacing directly.
        if (lotteryTier.intValue > 0) {
            val prizeName = when (lotteryTier.intValue) {
                // Tiers 1, 2 and 3 map to the ¥99, ¥199 and ¥299 labels, so tier 2 reads as ¥199
                // in the text below.
                1 -> "¥99"; 2 -> "¥199"; 3 -> "¥299"
                else -> ""
            }
            Text(
                text = "已获得 $prizeName 档购物抽奖机会",
                style = MaterialTheme.typography.titleSmall,
                color = AppTheme.colors.primary,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(Dimens.spacingTiny))
            Text(
                text = "共 1 次，可到福利中心攒着一起抽",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.height(Dimens.spacingStandard))
            // The draw itself is left to the caller; this screen only forwards the tap.
            Button(
                onClick = onDrawLottery,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(Dimens.buttonCornerRadius),
                contentPadding = PaddingValues(vertical = Dimens.buttonPaddingVertical)
            ) {
                Text(text = "去抽奖")
            }
            Spacer(modifier = Modifier.height(Dimens.spacingStandard))
        }

        Button(
            onClick = onViewOrders,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(Dimens.buttonCornerRadius),
            contentPadding = PaddingValues(vertical = Dimens.buttonPaddingVertical)
        ) {
            Text(text = "查看订单")
        }

        Spacer(modifier = Modifier.height(Dimens.spacingStandard))

        OutlinedButton(
            onClick = onContinueShopping,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(Dimens.buttonCornerRadius),
            contentPadding = PaddingValues(vertical = Dimens.buttonPaddingVertical)
        ) {
            Text(text = "继续购物")
        }
    }
}
