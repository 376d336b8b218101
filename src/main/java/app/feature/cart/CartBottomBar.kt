/*
 * Draws a cart's bottom bar as one fixed-height row: a select-all checkbox with its label, then
 * the total price, then a checkout button. All state comes in as parameters and taps go back out
 * through the two callbacks, so the caller owns selection, count and total.
 */
package app.feature.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.PriceText
import ui.theme.Dimens

@Composable
private fun CartBottomBar(
    checked: Boolean,
    onSelectAll: () -> Unit,
    onCheckout: () -> Unit,
    count: Int,
    total: Double,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.bottomBarHeight)
            .padding(horizontal = Dimens.screenPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The new checked value is dropped and onSelectAll runs on every tap, so the caller must
        // work out the new selection itself.
        Checkbox(checked = checked, onCheckedChange = { onSelectAll() })
        Text(
            "全选",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
        )
        // This weighted spacer takes all leftover width, pushing the total and the button to the
        // right end.
        Spacer(modifier = Modifier.weight(1f))
        Column(horizontalAlignment = Alignment.End) {
            Text(
                "合计",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
            // The total goes to PriceText as a raw Double, and formatting is left to it.
            PriceText(total, bold = true)
        }
        Spacer(modifier = Modifier.width(Dimens.spacingSmall))
        Button(
            onClick = onCheckout,
            enabled = count > 0,
            shape = RoundedCornerShape(Dimens.buttonCornerRadius),
            contentPadding = PaddingValues(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall),
        ) {
            // With count 0 the button is disabled and shows the bare label, while with count 3 it
            // reads 结算(3).
            Text(text = if (count > 0) "结算($count)" else "结算")
        }
    }
}
