/*
 * Lays out a full-width bottom bar row and gives each entry of bottomNavItems an equal share of
 * width by weight. Which item is selected and the badge counts both come from constructor values.
 * Each item's click handler is remembered per onSelect and item, so recomposition reuses it while
 * both stay the same.
 */
package app.navigation

import aftersale.DispatchAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.Dimens

class AppBottomBar(val cartCount: Int, val profileCount: Int, val onSelect: (String) -> Unit, val selectedRoute: String) {
    @Composable
    operator fun invoke() {
        val modifier: Modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .height(Dimens.bottomBarHeight)
                    .padding(horizontal = 8.dp)
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            bottomNavItems.forEach {
                val item = it
                val route = item.route
                // An item is selected only when its route equals selectedRoute exactly.
                val selected = selectedRoute == route
                // Only "cart" and "profile" get a count, so route "home", for example, gets 0 and
                // shows no badge.
                val badgeCount = if (route == "cart") cartCount else if (route == "profile") profileCount else 0
                val onClick = remember(onSelect, item) { DispatchAction(23, onSelect, item) }
                BottomBarItem(item, selected, badgeCount, onClick, Modifier.weight(1f))
            }
        }
    }
}
