/*
 * Draws one message as a list row: a circular badge whose icon comes from the message type, beside
 * a column with the title, a content preview and a formatted timestamp. The read flag drives three
 * visuals: the badge background strength, a red dot before the title and the title's font weight.
 * All padding and spacing come from the shared Dimens values, apart from fixed badge and icon
 * sizes.
 */
package app.feature.message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CardGiftcard
import androidx.compose.material.icons.rounded.Group
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.Redeem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ui.theme.Dimens
import app.model.Message
import util.formatListDateTime

@Composable
fun MessageRowContent(item: Message) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.paddingLarge, vertical = Dimens.paddingLarge),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The badge is 36dp with a primary-colour circle; unread messages get alpha 0.2 and read
        // ones 0.12, so unread rows look stronger.
        Box(
            modifier =
                Modifier
                    .size(36.dp)
                    .background(
                        color = MaterialTheme.colorScheme.primary.copy(
                            alpha = if (item.read) {
                                0.12f
                            } else {
                                0.2f
                            },
                        ),
                        shape = CircleShape,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            val icon =
                when {
                    // Matching is case-sensitive substring search and the first true branch wins,
                    // so a type such as GIFT_MEMBER gets the gift icon rather than the redeem
                    // icon; types that match nothing, including an empty type, fall back to the
                    // bell.
                    item.type.contains("GIFT") || item.type.contains("COUPON") ->
                        Icons.Rounded.CardGiftcard
                    item.type.contains("ASSIST") || item.type.contains("REFERRAL") ->
                        Icons.Rounded.Group
                    item.type.contains("MEMBER") || item.type.contains("SHARE") ->
                        Icons.Rounded.Redeem
                    else -> Icons.Rounded.Notifications
                }
            // The null content description marks the icon as decorative, so accessibility services
            // skip it and rely on the title text.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(19.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }

        // weight(1f) gives the text column all the width left after the badge and padding, so long
        // titles and previews ellipsize instead of widening the row.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(start = Dimens.paddingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // For read messages the dot and its spacer are both left out, so read titles start
                // flush with the column edge.
                if (!item.read) {
                    Box(
                        modifier =
                            Modifier
                                .size(6.dp)
                                .background(
                                    color = MaterialTheme.colorScheme.error,
                                    shape = CircleShape,
                                ),
                    )
                    Spacer(modifier = Modifier.width(Dimens.spacingSmall))
                }
                // The title is kept to one ellipsized line so rows keep a steady height, and it is
                // bold while the message is unread.
                Text(
                    text = item.title,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = if (item.read) FontWeight.Medium else FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
            // The preview is capped at three lines, which bounds the height of each row.
            Text(
                text = item.content,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
            Text(
                text = formatListDateTime(item.createdAt),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
