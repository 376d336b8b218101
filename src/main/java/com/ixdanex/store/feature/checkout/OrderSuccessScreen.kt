/*
 * Shows an order confirmation screen: a success icon grows in with a bouncy spring, followed by a
 * heading, a thank-you line, the order ID and two full-width pill buttons. The only state is the
 * icon's animation, and both navigation actions go to callbacks that the caller supplies.
 */
package com.ixdanex.store.feature.checkout

import androidx.compose.animation.core.Animatable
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ixdanex.store.ui.theme.Dimens
import com.ixdanex.store.ui.theme.XiaoluTheme

@Composable
fun OrderSuccessScreen(
    orderId: String,
    onViewOrders: () -> Unit,
    onContinueShopping: () -> Unit
) {
    // The Animatable is remembered so its value survives recomposition; starting at 0.5 means the
    // 96dp icon first draws at about 48dp.
    val scale = remember { Animatable(0.5f) }
    // The Unit key runs this effect once, when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // A damping ratio of 0.5 is below 1, so the spring overshoots past full size and then
        // settles back to 1.
        scale.animateTo(1f, spring(dampingRatio = 0.5f, stiffness = 200f))
    }
    Column(
        Modifier.fillMaxSize().padding(horizontal = Dimens.screenPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null content description, accessibility services skip the icon, so the heading
        // text carries the meaning.
        Icon(
            Icons.Rounded.CheckCircle, null,
            Modifier.size(96.dp).scale(scale.value),
            tint = XiaoluTheme.extra.success
        )
        Spacer(Modifier.height(Dimens.gap24))
        Text("下单成功", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(Dimens.gap8))
        Text("感谢你的信任，我们将尽快为你发货", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(Dimens.gap16))
        // orderId is inserted as given; an empty value leaves only the label.
        Text("订单号：$orderId", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(Dimens.gap32))
        // Both buttons share shape and padding so they render at matching heights.
        Button(onViewOrders, Modifier.fillMaxWidth(), shape = RoundedCornerShape(Dimens.pillRadius), contentPadding = PaddingValues(vertical = Dimens.gap14)) {
            Text("查看订单")
        }
        Spacer(Modifier.height(Dimens.gap12))
        OutlinedButton(onContinueShopping, Modifier.fillMaxWidth(), shape = RoundedCornerShape(Dimens.pillRadius), contentPadding = PaddingValues(vertical = Dimens.gap14)) {
            Text("继续购物")
        }
    }
}
