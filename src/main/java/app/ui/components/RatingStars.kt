/*
 * Draws a compact rating row: a star icon and the rating to one decimal, both in the theme's
 * rating colour, then an optional sold-count label. The pieces are spaced 2dp apart, and only the
 * star scales with starSize.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.theme.AppTheme
import java.util.Locale

/**
 * rating is shown as given, with no range check; modifier applies to the whole row, not to the
 * individual pieces.
 */
@Composable
fun RatingStars(
    rating: Double,
    modifier: Modifier = Modifier,
    soldCount: Int? = null,
    starSize: Dp = 12.dp
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Icon(
            imageVector = Icons.Rounded.Star,
            contentDescription = null,
            tint = AppTheme.extraColors.rating,
            modifier = Modifier.size(starSize)
        )
        // Formatted with the default locale and rounded to one place, e.g. 4.56 becomes "4.6";
        // some locales print a comma separator here.
        Text(
            text = "%.1f".format(rating),
            style = MaterialTheme.typography.labelMedium,
            color = AppTheme.extraColors.rating,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // A null count drops the label entirely, while 0 still shows it with "0".
        if (soldCount != null) {
            // Counts of 10000 and above are shown in units of 万 with one decimal: 12000 gives
            // "1.2万", 10000 gives "1万", and 99999 gives "10万".
            val soldText = if (soldCount >= 10000) {
                val raw = "%.1f".format(Locale.ROOT, soldCount / 10000.0)
                // %.1f always prints a decimal point, so the zero-trim stops there and never
                // strips integer digits such as the 0 in "10.0".
                val trimmed = raw.trimEnd('0').trimEnd('.')
                "${trimmed}万"
            } else {
                soldCount.toString()
            }
            Text(
                text = "已售 $soldText",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
