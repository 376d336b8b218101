/*
 * Draws one address row: a location icon, a text block and a trailing arrow. The text block either
 * prompts the user to add a shipping address when address is null, or shows the recipient name and
 * phone on one line with region and detail below. It keeps no state and only reads Address fields
 * and theme values, so a different Address from the caller changes the text on the next
 * recomposition. Nothing here is clickable, so any tap handling or card container has to come from
 * the caller.
 */
package checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.Address
import ui.theme.Dimens

@Composable
internal fun AddressCardContent(address: Address?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(Dimens.spaceLg),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon is decorative: a null contentDescription makes accessibility services skip it,
        // and the primary tint marks it as the row's accent.
        Icon(
            imageVector = Icons.Rounded.LocationOn,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Spacer(modifier = Modifier.width(Dimens.spaceMd))
        // weight(1f) gives the text column all the width left after the fixed icon and spacer.
        // That pushes the trailing arrow to the right edge; without it the arrow would sit
        // directly after the text.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null address means none is chosen yet. Only the prompt is shown, in the same
            // titleSmall semibold style that the recipient name uses in the other branch.
            if (address == null) {
                Text(
                    "请添加收货地址",
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                )
            } else {
                // Name and phone share one line, and the phone uses the smaller, muted style so it
                // reads as secondary to the name.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        address.recipientName,
                        style = MaterialTheme.typography.titleSmall,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(modifier = Modifier.width(Dimens.spaceSm))
                    Text(
                        address.phone,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.spaceXs))
                // Region and detail are joined with a single space into one line, so region "A"
                // and detail "B 1" become "A B 1".
                Text(
                    "${address.region} ${address.detail}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        // This trailing chevron is also decorative. It has no size modifier, so it keeps the Icon
        // default size instead of the 22.dp used by the leading icon.
        Icon(
            imageVector = Icons.Rounded.KeyboardArrowRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
