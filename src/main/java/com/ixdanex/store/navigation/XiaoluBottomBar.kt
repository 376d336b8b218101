/*
 * Draws the fixed four-entry bottom navigation, marking the entry whose route equals currentRoute
 * and badging the cart entry with cartCount.
 */
package com.ixdanex.store.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription

/**
 * Order here is the left-to-right order of the bar; routes are compared by equality, so each
 * should be distinct.
 */
private val bottomNavItems = listOf(
    BottomNavItem(Routes.HOME, "首页", Icons.Filled.Home),
    BottomNavItem(Routes.CATEGORY, "分类", Icons.Filled.Category),
    BottomNavItem(Routes.CART, "购物车", Icons.Filled.ShoppingCart),
    BottomNavItem(Routes.PROFILE, "我的", Icons.Filled.Person)
)

/** 底部导航：首页 / 分类 / 购物车 / 我的，购物车角标显示件数。 */
@Composable
fun XiaoluBottomBar(currentRoute: String?, cartCount: Int, onNavigate: (String) -> Unit) {
    // Badge and stateDescription share one condition: cartCount 3 gives a badge "3" and the state
    // "3 件", while 0 or less gives neither.
    NavigationBar {
        // A null currentRoute matches no route, so no entry is selected; taps always pass the
        // item's route, even for the one already selected.
        bottomNavItems.forEach { item ->
            NavigationBarItem(
                selected = currentRoute == item.route,
                onClick = { onNavigate(item.route) },
                // NavigationBarItem hides the icon (and its badge) from accessibility; the count is told here.
                modifier = if (item.route == Routes.CART && cartCount > 0) Modifier.semantics { stateDescription = "$cartCount 件" } else Modifier,
                icon = {
                    BadgedBox(badge = {
                        if (item.route == Routes.CART && cartCount > 0) Badge { Text(cartCount.toString()) }
                    }) { Icon(item.icon, contentDescription = item.label) }
                },
                label = { Text(item.label) }
            )
        }
    }
}
