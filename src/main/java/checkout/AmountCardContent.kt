/*
 * Lays out an order's price breakdown: the item total, a fixed zero shipping line, up to three
 * discount lines, a divider and the amount to pay. Every figure arrives precomputed from the
 * caller, and payAmount is shown as given rather than derived from the other arguments. Discount
 * rows put a minus sign before the currency symbol and use the success color read from the
 * extra-color composition local.
 */
package checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.ui.components.PriceText
import text.PriceFormatter
import ui.theme.AppColors
import ui.theme.Dimens

@Composable
internal fun AmountCardContent(
    itemTotal: Double,
    memberDiscount: Double,
    couponDiscount: Double,
    couponName: String?,
    pointsDiscount: Double,
    payAmount: Double,
) {
    Column(
        modifier = Modifier.padding(Dimens.spaceLg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // PriceFormatter only formats the number; the yen sign is prepended here in the string
        // template.
        AmountRow("商品金额", "¥${PriceFormatter.format(itemTotal)}")
        Spacer(modifier = Modifier.height(Dimens.spaceSm))
        // Shipping always shows as a literal ¥0, whatever the arguments are.
        AmountRow("运费", "¥0")
        // Each discount row appears with its spacer only when the value is above zero, so 0 or a
        // negative amount hides both and leaves no gap. For example, memberDiscount 0,
        // couponDiscount 10 and pointsDiscount 2 show only the coupon and points rows.
        if (memberDiscount > 0) {
            Spacer(modifier = Modifier.height(Dimens.spaceSm))
            AmountRow(
                "会员优惠",
                "-¥${PriceFormatter.format(memberDiscount)}",
                AppColors.LOCAL_EXTRA_COLORS.current.success,
            )
        }
        if (couponDiscount > 0) {
            Spacer(modifier = Modifier.height(Dimens.spaceSm))
            // The label is the coupon's own name when one is given; a null couponName falls back
            // to the generic coupon label.
            AmountRow(
                couponName ?: "优惠券",
                "-¥${PriceFormatter.format(couponDiscount)}",
                AppColors.LOCAL_EXTRA_COLORS.current.success,
            )
        }
        if (pointsDiscount > 0) {
            Spacer(modifier = Modifier.height(Dimens.spaceSm))
            AmountRow(
                "积分抵扣",
                "-¥${PriceFormatter.format(pointsDiscount)}",
                AppColors.LOCAL_EXTRA_COLORS.current.success,
            )
        }
        // The divider has medium spacing on both sides to separate the breakdown from the total.
        Spacer(modifier = Modifier.height(Dimens.spaceMd))
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        Spacer(modifier = Modifier.height(Dimens.spaceMd))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                "实付",
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
            )
            // The total goes through PriceText in large mode rather than AmountRow, so its
            // formatting and currency sign come from that component.
            PriceText(price = payAmount, large = true)
        }
    }
}
