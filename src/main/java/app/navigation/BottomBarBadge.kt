/*
 * Draws a numeric badge for counts above zero, scaled by a State value and coloured from the
 * theme's badge colours.
 */
package app.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import app.theme.AppTheme

class BottomBarBadge(val badgeCount: Int, val scale: State<Float>) {

    @Composable
    operator fun invoke(scope: BoxScope) {
        // Zero or negative counts draw nothing, while a count of 3 shows "3".
        if (badgeCount > 0) {
            // Reading scale.value during composition makes the badge recompose whenever the scale
            // changes.
            Badge(
                modifier = Modifier.scale(scale.value),
                containerColor = AppTheme.colors().badgeContainer,
                contentColor = AppTheme.colors().badgeContent
            ) {
                Text(text = badgeCount.toString())
            }
        }
    }
}
