/*
 * Renders one after-sale refund record as a card from the fields of a RefundItem, with no state of
 * its own. A header row shows the type name and a status label. Below it are the refund amount and
 * then optional lines for reason, rejection reason, return shipment and application time, each
 * shown only when its field has data. A divider separates these from a footer row with the order
 * id and a button that calls the supplied NodeFactory.
 */
package aftersale

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.RefundItem
import app.ui.lambda.NodeFactory
import ui.theme.Dimens
import text.PriceFormatter

@Composable fun AfterSaleCardContent(card: RefundItem, onAction: NodeFactory) {
    Column(modifier = Modifier.padding(Dimens.spacingXl), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A blank or whitespace-only typeLabel falls back to the fixed default label.
            val typeName = if (card.typeLabel.isBlank())
                "退款" else card.typeLabel
            Text(text = typeName, color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.weight(weight = 1f))
            // Only the exact string "REJECTED" switches the label to the error colour; every other
            // status, including other letter cases, uses primary.
            Text(text = card.statusLabel, color = if (card.status == "REJECTED")
                MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge)
        }
        Spacer(Modifier.height(height = Dimens.spacingSm))
        // String.format uses the default locale and two decimals, so an amount of 12.5 shows as
        // 12.50.
        Text(text = "退款金额 ¥" + String.format("%.2f", card.amount), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyMedium)
        if (!card.reason.isBlank()) {
            Spacer(Modifier.height(height = Dimens.spacingXs))
            Text(text = "原因：" + card.reason, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        if (!card.rejectReason.isBlank()) {
            Spacer(Modifier.height(height = Dimens.spacingXs))
            Text(text = "驳回原因：" + card.rejectReason, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        // Only the tracking number decides whether this line appears, so a blank company with a
        // tracking number still shows, with a leading space.
        if (!card.returnTrackingNo.isBlank()) {
            Spacer(Modifier.height(height = Dimens.spacingXs))
            Text(text = "回寄物流：" + card.returnCompany + " " + card.returnTrackingNo, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // A zero or negative timestamp counts as unset and skips the time line.
        if (card.appliedAt > 0) {
            Spacer(Modifier.height(height = Dimens.spacingXs))
            Text(text = "申请时间 " + PriceFormatter.formatTime(timeMillis = card.appliedAt), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
        }
        HorizontalDivider(modifier = Modifier.padding(horizontal = 0.dp, vertical = Dimens.spacingMd), color = MaterialTheme.colorScheme.outlineVariant)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "订单号 " + card.orderId, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            Spacer(Modifier.weight(weight = 1f))
            // The button passes nothing from the card, so the caller's onAction must already know
            // which order to open.
            TextButton(onClick = { onAction.invoke() }) { Text(text = "查看订单") }
        }
    }
}
