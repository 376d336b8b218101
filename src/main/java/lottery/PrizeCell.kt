/*
 * Draws one prize as a centered column of icon, name and an optional subtitle. The won flag
 * changes two things: the icon tint turns from onSurfaceVariant to primary and the name turns from
 * medium to bold weight. The prize type string picks both the icon and the subtitle, so both
 * branches must agree on the exact spellings "COUPON" and "POINT".
 */
package lottery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CardGiftcard
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.LotteryPrize
import ui.theme.Dimens

@Composable
internal fun PrizeCell(prize: LotteryPrize, won: Boolean) {
    // fillMaxSize makes the cell take all the space its parent gives it, and the centered
    // arrangement keeps the content in the middle of that space.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = Dimens.horizontalPadding, vertical = Dimens.spacingMedium
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only a type exactly equal to "COUPON" gets the gift icon. Every other type, including
        // "POINT" and unknown values, falls back to the trophy icon.
        val icon = if (prize.type == "COUPON") Icons.Rounded.CardGiftcard
        else Icons.Rounded.EmojiEvents
        // contentDescription is null, so accessibility services treat the icon as decorative and
        // rely on the name text.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = if (won) MaterialTheme.colorScheme.primary
            else MaterialTheme.colorScheme.onSurfaceVariant
        )
        // This vertical gap reuses Dimens.horizontalPadding, so changing that dimension also moves
        // the icon-to-name spacing.
        Spacer(modifier = Modifier.height(Dimens.horizontalPadding))
        // Names past two lines are cut with an ellipsis, which keeps the cell's height bounded.
        Text(
            text = prize.name,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = if (won) FontWeight.Bold else FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // For a POINT prize with pointValue 50, the subtitle reads "+50 积分". COUPON shows a fixed
        // label, and any other type yields null.
        val subtitle = when {
            prize.type == "POINT" -> "+${prize.pointValue} 积分"
            prize.type == "COUPON" -> "优惠券"
            else -> null
        }
        // A null subtitle skips both the spacer and the text, so other prize types end right after
        // the name with no trailing gap.
        if (subtitle != null) {
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
            Text(
                text = subtitle,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.primary
            )
        }
    }
}
