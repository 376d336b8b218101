/*
 * Renders the payment-channel picker as a label, an optional loading line and one selectable row
 * per channel. Each row takes its key, name, availability and hint from the channel. It reports a
 * chosen id upward through onSelect and shows the selectedKey passed in, so the caller holds the
 * selection state. Unavailable channels are drawn greyed out, cannot be clicked and may show their
 * hint text.
 */
package app.payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AccountBalance
import androidx.compose.material.icons.rounded.AccountBalanceWallet
import androidx.compose.material.icons.rounded.CreditCard
import androidx.compose.material.icons.rounded.MusicNote
import androidx.compose.material.icons.rounded.Payments
import androidx.compose.material.icons.rounded.Science
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pay.PayChannel
import ui.theme.Dimens

@Composable
private fun PaymentMethodCard(
    isLoading: Boolean,
    options: List<PayChannel>,
    selectedKey: String,
    onSelect: (String) -> Unit
) {
    Column(
        modifier = Modifier.padding(Dimens.cardPadding)
    ) {
        Text(
            text = "支付方式",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        // The loading text is shown above the options rather than in place of them, so any
        // channels already passed in still render while loading.
        if (isLoading) {
            Text(
                text = "正在获取支付方式…",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        for (option in options) {
            val optionKey = option.id
            val unavailableHint = option.hint
            val isAvailable = option.enabled
            // The selection is matched by id only, so a selectedKey that names a disabled channel
            // still shows that row as selected.
            val isSelected = optionKey == selectedKey
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable(enabled = isAvailable) { onSelect(option.id) }
                    .padding(vertical = Dimens.itemVerticalPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only these five exact keys get a brand icon; any other id, including an empty
                // one, falls back to the Science icon.
                val icon = if (optionKey == "alipay") {
                    Icons.Rounded.AccountBalanceWallet
                } else if (optionKey == "douyin") {
                    Icons.Rounded.MusicNote
                } else if (optionKey == "wechat") {
                    Icons.Rounded.Payments
                } else if (optionKey == "unionpay") {
                    Icons.Rounded.CreditCard
                } else if (optionKey == "huiju") {
                    Icons.Rounded.AccountBalance
                } else {
                    Icons.Rounded.Science
                }
                // The primary tint needs both conditions, so a selected but disabled channel keeps
                // the muted colour, as do unselected ones.
                val iconTint = if (isSelected && isAvailable) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                }
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = iconTint
                )
                Spacer(modifier = Modifier.width(Dimens.iconSpacing))
                // The weight makes this column take the remaining width, which keeps the radio
                // button at the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    val titleColor = if (isAvailable) {
                        MaterialTheme.colorScheme.onSurface
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    }
                    Text(
                        text = option.name,
                        color = titleColor,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // The hint is only for unavailable channels and is skipped when it is empty or
                    // only whitespace, so no blank line or extra spacer is added.
                    if (!isAvailable && unavailableHint.isNotBlank()) {
                        Spacer(modifier = Modifier.height(Dimens.hintSpacing))
                        Text(
                            text = unavailableHint,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                // Both the radio button and the row pass the same id to onSelect, so tapping
                // either one has the same effect.
                RadioButton(
                    selected = isSelected,
                    onClick = { onSelect(option.id) },
                    enabled = isAvailable
                )
            }
        }
    }
}
