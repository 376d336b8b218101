/*
 * Renders one coupon as a single padded row: a stacked amount and threshold label on the left, a
 * gap, then a fixed action label, all centred vertically. It reads only the Coupon passed in and
 * keeps no state.
 */
package app.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.model.Coupon
import text.PriceFormatter
import ui.theme.Dimens

@Composable
internal fun CouponStripContent(coupon: Coupon) {
    Row(
        modifier = Modifier.padding(
            horizontal = Dimens.spacing,
            vertical = Dimens.verticalPadding,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            // The yen sign is added here as a literal in front of whatever PriceFormatter.format
            // returns for coupon.amount.
            Text(
                text = "¥${PriceFormatter.format(coupon.amount)}",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Black,
                color = MaterialTheme.colorScheme.primary,
            )
            Text(
                text = coupon.thresholdLabel,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // The spacer keeps the action label Dimens.spacing away from the amount column. The label
        // is plain text, and this composable attaches no click handling to it.
        Spacer(Modifier.width(Dimens.spacing))
        Text(
            text = "领取",
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.primary,
        )
    }
}
