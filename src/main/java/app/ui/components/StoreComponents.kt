/*
 * Provides store-listing pieces: a badge showing how much a discount saves, and a clickable
 * product card on a rounded, shadowed surface. The badge derives its amount from two prices. The
 * card hands its product to ProductCardContent and forwards clicks to the caller.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Product
import ui.theme.AppColors2
import ui.theme.AppTextStyles
import ui.theme.AppTheme
import ui.theme.Dimens
import text.PriceFormatter

@Composable
fun DiscountBadge(originalPrice: Double, finalPrice: Double, modifier: Modifier = Modifier) {
    // Negative savings are floored at zero, so a final price above the original shows 0 rather
    // than a minus amount. For example, 59.9 and 49.9 give about 10.0 before formatting.
    val saving = (originalPrice - finalPrice).coerceAtLeast(0.0)
    Box(
        modifier = modifier
            .background(AppTheme.extendedColors().discountContainer, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 3.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The label is a fixed prefix with the currency sign followed by the PriceFormatter
        // output. It takes its colour from the extended theme's discount pair, so it matches the
        // background.
        Text("省¥${PriceFormatter.format(saving)}", color = AppTheme.extendedColors().onDiscountContainer, style = AppTextStyles.discountBadge)
    }
}

@Composable
fun ProductCard(product: Product, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The whole surface is the click target, and fillMaxWidth is appended after the caller's
    // modifier.
    Surface(onClick = onClick, modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(Dimens.cardCornerRadius), color = MaterialTheme.colorScheme.surface, shadowElevation = AppColors2.cardShadowElevation) {
        ProductCardContent(productCard = product)
    }
}
