/*
 * Draws a single notice row made of an icon and its text, both in onSurfaceVariant.
 */
package feedback

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import ui.theme.Dimens

/** One notice line: a small icon and its text. */
@Composable
fun FooterLine(icon: ImageVector, text: String) {
    // Top alignment keeps the icon beside the first line of text when the text wraps.
    Row(verticalAlignment = Alignment.Top) {
        // The icon has no content description; the text beside it carries the meaning.
        Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        // inlineSpacing maps to Xiaolu.gap4.
        Spacer(Modifier.width(Dimens.inlineSpacing))
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
    }
}
