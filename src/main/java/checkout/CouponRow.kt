/*
 * Draws a single full-width checkout row for coupons. It holds a tag icon, a fixed label that
 * fills the spare width, a summary text and a trailing arrow. The summary text comes from the
 * selected coupon when one is given, otherwise from the count of available coupons. A selected
 * coupon also switches the summary to the primary color. No click handling is attached in this
 * row.
 */
package checkout

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.LocalOffer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.Coupon
import text.PriceFormatter
import ui.theme.Dimens

@Composable
fun CouponRow(coupon: Coupon?, availableCount: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.spaceLarge),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            Icons.Rounded.LocalOffer,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Spacer(modifier = Modifier.width(Dimens.spaceMedium))
        // The weight(1f) lets the label absorb all leftover width, which pushes the summary and
        // arrow to the right edge instead of right after the label.
        Text(
            text = "优惠券",
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.weight(1f),
        )
        // Branch order matters: a chosen coupon wins even when availableCount is positive. For
        // example, a coupon plus a count of 3 shows the deduction, not "3". A count of 0 or below
        // falls through to the fallback text.
        val summary = when {
            // The amount goes through PriceFormatter and gets a minus sign and yuan sign so it
            // reads as a deduction.
            coupon != null -> "-¥${PriceFormatter.format(coupon.amount)}"
            availableCount > 0 -> "$availableCount 张可用"
            else -> "暂无可用"
        }
        Text(
            text = summary,
            style = MaterialTheme.typography.bodyMedium,
            color = if (coupon != null) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(modifier = Modifier.width(Dimens.spaceSmall))
        Icon(
            Icons.Rounded.KeyboardArrowRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
