/*
 * Renders one address card with an optional radio indicator on the left, then a column holding the
 * name, the phone and a default badge, the full address line, and a right-aligned row of action
 * buttons. Selection state and all actions come in as parameters. The card holds no state of its
 * own; it only shows those values and forwards button taps to the three callbacks.
 */
package app.address.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.model.Address
import ui.theme.Dimens

@Composable
fun AddressCardContent(
    showRadio: Boolean,
    selected: Boolean,
    address: Address,
    onSetDefault: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.cardPadding),
        verticalAlignment = Alignment.Top,
    ) {
        // With showRadio false, the radio and its spacer are both left out, so the text column
        // starts at the card's padding edge.
        if (showRadio) {
            // A null onClick makes the radio display-only, so a tap on it does nothing by itself
            // and selection has to be handled by whatever wraps this content.
            RadioButton(
                selected = selected,
                onClick = null,
                modifier = Modifier.align(Alignment.CenterVertically),
            )
            Spacer(modifier = Modifier.width(Dimens.radioSpacing))
        }
        // Weight 1f gives this column all the width left after the radio and spacer, so long text
        // wraps inside the card instead of pushing it wider.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = address.recipientName,
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onSurface,
                )
                Spacer(modifier = Modifier.width(Dimens.spacingSmall))
                Text(
                    address.phone,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // The badge and its leading spacer appear only for the default address, so the
                // name and phone row ends right after the phone for all other addresses.
                if (address.isDefault) {
                    Spacer(modifier = Modifier.width(Dimens.spacingSmall))
                    Box(
                        modifier = Modifier
                            .background(
                                color = MaterialTheme.colorScheme.primary,
                                shape = RoundedCornerShape(Dimens.badgeCornerRadius),
                            )
                            .padding(horizontal = Dimens.spacingSmall, vertical = Dimens.badgeVerticalPadding),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Text(
                            text = "默认",
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onPrimary,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
            // Region and detail are joined with one space into a single line; if both are empty,
            // only that space is shown.
            Text(
                text = "${address.region} ${address.detail}",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
            )
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Set-as-default is offered only for non-default addresses, so the default card
                // shows two buttons (edit, delete) and every other card shows three.
                if (!address.isDefault) {
                    TextButton(onClick = onSetDefault) { Text("设为默认") }
                }
                // Edit and delete are always present, and each one calls its callback directly
                // with no confirmation step here.
                TextButton(onClick = onEdit) { Text("编辑") }
                TextButton(onClick = onDelete) { Text("删除") }
            }
        }
    }
}
