/*
 * Draws a bottom-bar item's icon at a fixed 22 dp, using the item's label as its content
 * description. The tint is read from a State, so a tint change recomposes the icon.
 */
package app.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixdanex.store.navigation.BottomNavItem

internal class BottomBarIcon(val item: BottomNavItem, val tint: State<Color>) {

    @Composable
    operator fun invoke(scope: BoxScope) {
        Icon(
            imageVector = item.icon,
            contentDescription = item.label,
            modifier = Modifier.size(22.dp),
            tint = tint.value
        )
    }
}
