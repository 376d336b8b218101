/*
 * Shows a one-line banner with the number of goods taken off sale and not listed below, plus a
 * tappable clear label. Tapping the label calls the supplied onClear; the banner holds no state of
 * its own.
 */
package app.feature.cart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.Dimens

/**
 * count is inserted into the message exactly as given, so zero or negative values are displayed
 * unchanged.
 */
class InvalidGoodsBannerContent (
    private val count: Int,
    private val onClear: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = Dimens.rowHorizontalPadding, vertical = Dimens.rowVerticalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the message take all the width left over, which pushes the clear
            // label to the right edge. For example, count 3 reads "有 3 件商品已下架，未在下方显示".
            Text(
                text = "有 " + count + " 件商品已下架，未在下方显示",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodySmall
            )
            // clickable comes before padding in the chain, so the padded area around the label
            // also responds to taps.
            Text(
                text = "清理",
                modifier = Modifier.clickable(onClick = onClear)
                    .padding(horizontal = Dimens.actionHorizontalPadding, vertical = 4.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
