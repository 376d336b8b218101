/*
 * Lays out a product's parameter map as a two-column list. Each entry becomes a row with the key
 * in a fixed-width column and the value in the remaining width, with dividers only between rows.
 * Rows follow the map's iteration order, and an empty map draws only the padded Column.
 */
package app.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Product
import ui.theme.Dimens

@Composable
internal fun ParamsSectionContent(params: Product) {
    Column(
        modifier = Modifier.padding(
            horizontal = Dimens.horizontalPadding,
            vertical = Dimens.sectionVerticalPadding,
        ),
    ) {
        // The entries are copied to a List so lastIndex can drive the divider check. For example,
        // three entries give lastIndex 2, so dividers follow indexes 0 and 1.
        val entries = params.params.entries.toList()
        entries.forEachIndexed { index, (key, value) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimens.spacing),
                verticalAlignment = Alignment.Top,
            ) {
                // The fixed 96.dp width lines up every value in one column, and longer keys wrap
                // inside it. Alignment.Top keeps a wrapped key or value starting level with its
                // partner.
                Text(
                    text = key,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.width(96.dp),
                )
                Text(
                    text = value,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.weight(1f),
                )
            }
            // No divider after the last entry
            if (index != entries.lastIndex) {
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            }
        }
    }
}
