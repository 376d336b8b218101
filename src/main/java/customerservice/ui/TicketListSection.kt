/*
 * Renders the header of the ticket list section: a semi-bold title followed by a muted hint that
 * depends on account and list state. When AccountManager.isLoggedIn is false, a login prompt is
 * shown whatever the list holds. When logged in with an empty tickets list, an empty-state line
 * appears; with tickets present, nothing follows the spacer. Reading tickets.value during
 * composition makes this recompose when that state's value is replaced.
 */
package customerservice.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.shop.AccountManager
import app.shop.SupportTicket
import ui.theme.Dimens

class TicketListSection(val tickets: MutableState<List<SupportTicket>>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier
            .padding(horizontal = Dimens.sectionPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "我的工单",
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(Dimens.smallSpacing))
            // The login check comes first, so a logged-out user never sees the empty-state message
            // even when the list is empty.
            if (!AccountManager.isLoggedIn) {
                Text(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                    text = "登录后可查看历史工单与商家回复"
                )
            } else if (tickets.value.isEmpty()) {
                Text(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                    text = "暂无工单"
                )
            }
        }
    }
}
