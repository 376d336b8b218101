/*
 * Draws a merchant's reply to a support ticket as a padded column: a small primary-coloured
 * heading above the ticket's reply text in body style. The class keeps one ticket and renders it
 * when invoked as a composable, so callers write MerchantReplyBlock(ticket)(). TicketItemRow does
 * this only for replied tickets, inside a tinted rounded surface.
 */
package customerservice.ui

import app.shop.SupportTicket
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.theme.Dimens

class MerchantReplyBlock(val ticket: SupportTicket) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
            .padding(Dimens.replyPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "商家回复",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelSmall
            )
            Text(
                ticket.reply,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
