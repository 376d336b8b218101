/*
 * Shows one lottery record as a single row: the prize name on the left takes the free width, and
 * its formatted creation time sits on the right. The time string comes from
 * PriceFormatter.formatTime applied to createdAt.
 */
package lottery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.model.LotteryRecord
import text.PriceFormatter
import ui.theme.Dimens

@Composable
internal fun RecordRow(record: LotteryRecord) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                Dimens.rowPadding
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the name only the width the time text leaves over. The one-line
        // ellipsis keeps a long name from pushing the time off the row.
        Text(
            modifier = Modifier.weight(1f),
            text = record.prizeName,
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The fixed spacer keeps the name and time apart even when the name fills its whole
        // weighted width.
        Spacer(modifier = Modifier.width(Dimens.spacingMedium))
        // This text has no weight, so Row measures it first at its natural width before sharing
        // out the rest.
        Text(
            text = PriceFormatter.formatTime(record.createdAt),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
