/*
 * Renders one support ticket as a card. A header row holds the category label, with the reply
 * status pushed to the right edge; below it come the ticket content and its formatted creation
 * time. When the ticket has been replied, MerchantReplyBlock is nested underneath in a tinted
 * rounded surface. The category label is looked up in SupportTicketApi.categories, which is read
 * as key/label pairs.
 */
package customerservice.ui

import app.shop.SupportTicketApi
import app.shop.SupportTicket
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import text.PriceFormatter
import ui.theme.Dimens

class TicketItemRow(val ticket: SupportTicket) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
            .padding(Dimens.rowPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // find returns the first pair whose key equals ticket.category, so with duplicate
                // keys only the earliest label is ever shown.
                Text(
                    // Unknown category keys fall back to a generic label
                    text = SupportTicketApi.categories.find { it.first == ticket.category }?.second ?: "其他问题",
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onSurface
                )
                // The weighted spacer takes all leftover width in the Row, pushing the status text
                // to the end whatever the label's length.
                Spacer(modifier = Modifier.weight(1f))
                // isReplied chooses both the status text and its colour: primary when replied, the
                // muted onSurfaceVariant otherwise.
                Text(
                    text = if (ticket.isReplied) "已回复" else "待回复",
                    style = MaterialTheme.typography.labelSmall,
                    color = if (ticket.isReplied) MaterialTheme.colorScheme.primary
                        else MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Spacer(modifier = Modifier.height(Dimens.mediumSpacing))
            Text(
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodySmall,
                text = ticket.content
            )
            Text(
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
                text = PriceFormatter.formatDate(ticket.createdAt)
            )
            // This uses the same flag as the status label, so the reply block appears exactly when
            // the row reads as replied.
            if (ticket.isReplied) {
                Spacer(modifier = Modifier.height(Dimens.smallSpacing))
                Surface(
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.08f),
                    shape = RoundedCornerShape(10.dp)
                ) {
                    MerchantReplyBlock(ticket)()
                }
            }
        }
    }
}
