/*
 * Lays out a full-width bottom bar of fixed height holding an icon button, an outlined button and
 * a filled button, in that order, with spacers between them. The two text buttons share the width
 * left after the icon and spacers in a 1 : 1.35 ratio, and both turn disabled while isProcessing
 * is true. The icon button stays enabled either way. No state is held here; the caller owns the
 * flags and the three click callbacks.
 */
package app.detail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.lambda.NodeFactory
import checkout.CheckoutButtonContent
import ui.theme.Dimens

@Composable
fun BuyBar(
    onIconClick: NodeFactory,
    isProcessing: Boolean,
    onAddToCart: NodeFactory,
    onBuyNow: NodeFactory,
    iconActive: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.bottomBarHeight)
            .padding(horizontal = Dimens.screenPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // enabled is fixed at true, so this button still takes clicks while a purchase is
        // processing; iconActive only reaches its content.
        IconButton(onClick = onIconClick, enabled = true) { CouponBannerContent(iconActive) }
        Spacer(Modifier.width(Dimens.iconSpacing))
        OutlinedButton(
            onClick = onAddToCart,
            modifier = Modifier.weight(1f),
            enabled = !isProcessing,
            shape = RoundedCornerShape(Dimens.cornerRadius),
            contentPadding = PaddingValues(vertical = Dimens.buttonVerticalPadding),
            content = DetailComposableSingletons.outlinedButtonContent,
        )
        Spacer(Modifier.width(Dimens.buttonSpacing))
        Button(
            onClick = onBuyNow,
            modifier = Modifier.weight(1.35f),
            enabled = !isProcessing,
            shape = RoundedCornerShape(Dimens.cornerRadius),
            contentPadding = PaddingValues(vertical = Dimens.buttonVerticalPadding),
        ) {
            // isProcessing is forwarded so the label can reflect the same flag that disables the
            // button.
            CheckoutButtonContent(isProcessing, 1)
        }
    }
}
