/*
 * Renders one invoice as a padded column: a header row with the invoice kind and issue status,
 * then the title, the amount, the order reference with its date, and a tappable link. Tapping the
 * link passes the invoice's order id to the caller's callback. The composable keeps no state of
 * its own.
 */
package app.invoice

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.InvoiceRecord
import app.ui.lambda.StringCallback
import text.PriceFormatter
import ui.theme.Dimens

/** 发票行内容：发票类型、状态、抬头、金额、日期及查看订单入口 */
@Composable
fun InvoiceRowContent(
    invoice: InvoiceRecord,
    onViewOrder: StringCallback,
) {
    Column(
        modifier = Modifier.padding(Dimens.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the exact string COMPANY gives the company label; any other titleType value
            // falls back to the personal label.
            val typeText = if (invoice.titleType == "COMPANY") "企业发票" else "个人发票"
            Text(
                text = typeText,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleSmall,
            )
            // The weighted spacer takes all leftover row width, which pushes the status label to
            // the row's end edge.
            Spacer(Modifier.weight(1f))
            // Status has two outcomes here: ISSUED shows as issued in the primary colour, and
            // every other status value reads as in progress in the muted variant colour.
            val statusText = if (invoice.status == "ISSUED") "已开票" else "开票中"
            val statusColor = if (invoice.status == "ISSUED") MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
            Text(text = statusText, color = statusColor, style = MaterialTheme.typography.labelSmall)
        }
        Spacer(Modifier.height(Dimens.spacingSmall))
        Text(text = "抬头：${invoice.title}", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        // Formats with two decimals in the default locale, so an amount of 12.5 shows as ¥12.50;
        // some locales use a comma as the decimal separator.
        Text(
            text = "金额：¥${String.format("%.2f", invoice.amount)}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        Text(
            text = "订单：${invoice.orderId} · ${PriceFormatter.formatDate(invoice.createdAt)}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
            modifier = Modifier.padding(top = 4.dp),
        )
        // The clickable modifier comes before the padding, so the tap area includes the top
        // spacing; swapping the order would shrink the target to the text alone.
        Text(
            text = "查看订单",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier
                .clickable { onViewOrder(invoice.orderId) }
                .padding(top = Dimens.spacingMedium),
        )
    }
}
