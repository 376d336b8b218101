/*
 * Draws the short label inside the pill of the feedback header.
 */
package feedback

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Text of the pill at the end of the feedback header. */
@Composable
fun CartBottomBarContent(colorScheme: ColorScheme) {
    // The text carries its own 10 by 4 dp padding, so the pill around it gets its inner spacing
    // from here. The colour comes from the passed scheme and the type style from MaterialTheme.
    Text(
        "直达商家",
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        color = colorScheme.onSecondaryContainer,
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.labelSmall
    )
}
