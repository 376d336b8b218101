/*
 * Draws the feedback screen's top bar as a callable object. Invoking it emits a full-width row
 * with a back button, a two-line title block, a pill-shaped surface and a trailing gap, then a
 * divider under that row. Every color comes from the ColorScheme given at construction, while
 * typography is read from MaterialTheme during composition. The only behaviour is the click
 * callback, which the button receives as is.
 */
package feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ui.theme.Dimens

class FeedbackHeaderLambda(
    private val colorScheme: ColorScheme,
    private val onIconClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding is 6 dp left and right and 4 dp top and bottom; fillMaxWidth leaves spare
            // width for the weighted column to take.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The button keeps no state of its own, so every tap calls onIconClick again.
                IconButton(onClick = onIconClick) {
                    FeedbackBackIcon(colorScheme)
                }
                // weight(1f) gives this column whatever width remains after the button, pill and
                // spacer are measured, which pushes the pill to the trailing end.
                Column(Modifier.weight(1f)) {
                    Text(
                        "意见箱",
                        color = colorScheme.onBackground,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        "你的想法，我们都在听",
                        color = colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                // RoundedCornerShape(50) is a percentage, so each corner radius is half the
                // shorter side and the surface stays a pill at any size.
                Surface(
                    shape = RoundedCornerShape(50),
                    color = colorScheme.secondaryContainer
                ) {
                    CartBottomBarContent(colorScheme = colorScheme)
                }
                // This keeps the pill itemSpacing plus the row's 6 dp padding away from the right
                // edge.
                Spacer(modifier = Modifier.width(Dimens.itemSpacing))
            }
            // The divider sits below the padded row, so the row's 6 dp inset does not apply to it.
            HorizontalDivider(color = colorScheme.outlineVariant)
        }
    }
}
