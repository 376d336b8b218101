/*
 * Draws a full-width bottom bar for an order, with the amount column on the left and a pay button
 * on the right. The column shows the payable amount only while the order is PENDING_PAYMENT. The
 * caller owns every input, including canPay and isPaying, so the bar only redraws from what it is
 * given and never changes that state itself.
 */
package app.payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model.Order
import app.model.OrderStatus
import app.ui.components.PriceText
import text.PriceFormatter
import ui.theme.Dimens

@Composable
fun PaymentBar(
    onPay: () -> Unit,
    canPay: Boolean,
    isPaying: Boolean,
    order: Order
) {
    // Both children are centered vertically inside the fixed Dimens.bottomBarHeight.
    Row(
        Modifier
            .fillMaxWidth()
            .height(Dimens.bottomBarHeight)
            .padding(horizontal = Dimens.bottomBarHorizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the column take all the width the button leaves, which pushes the button
        // to the right edge.
        Column(Modifier.weight(1f)) {
            // Any other status shows only a caption and no amount.
            if (order.status == OrderStatus.PENDING_PAYMENT) {
                Text(
                    "实付", style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )

                // The button label formats the same payableAmount(), so the two always agree.
                PriceText(order.payableAmount(), large = true)
            } else {
                Text(
                    "该订单无需支付", style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
        // Clicks are accepted only when canPay is true and no payment is running. For example,
        // canPay=true with isPaying=true disables the button, so onPay cannot fire again while a
        // payment is in progress.
        Button(
            onClick = onPay,
            enabled = canPay && !isPaying,
            shape = RoundedCornerShape(Dimens.buttonCornerRadius),
            contentPadding = PaddingValues(
                horizontal = Dimens.buttonHorizontalPadding,
                vertical = Dimens.buttonVerticalPadding
            ),
        ) {
            // While isPaying is true the label switches to a progress text; otherwise it shows the
            // formatted payableAmount() after a ¥ sign.
            Text(
                if (isPaying) "支付中…" else "确认支付 ¥${
                    PriceFormatter.format(
                        order.payableAmount()
                    )
                }"
            )
        }
    }
}
