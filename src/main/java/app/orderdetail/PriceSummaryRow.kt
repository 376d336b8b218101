/*
 * Draws the price breakdown of an order: goods amount and freight rows, an optional discount row,
 * a divider, then a full-width row with the paid label and the payable price.
 */
package app.orderdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.model.Order
import app.ui.components.PriceText
import ui.theme.Dimens

@Composable
fun PriceSummaryRow(request: Order) {
    MoneyRow("商品金额", request.totalAmount)
    MoneyRow("运费", request.freight)
    // Only a positive discount gets a row, and it is shown negated, so a discount of 5.0 appears
    // as -5.0; zero or negative discounts are skipped.
    if (request.discountAmount > 0.0) MoneyRow("优惠", -request.discountAmount, true)
    Spacer(Modifier.height(Dimens.spacingSmall))
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
    Spacer(Modifier.height(Dimens.spacingMedium))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "实付",
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.colorScheme.onSurface
        )
        // The total comes from payableAmount() rather than being summed from the rows above.
        PriceText(request.payableAmount())
    }
}
