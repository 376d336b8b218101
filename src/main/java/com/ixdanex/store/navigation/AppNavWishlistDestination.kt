/*
 * Hosts the wishlist screen. Its back callback pops the back stack, and its product callback opens
 * the product's detail route. Both are remembered with the NavHostController as the key.
 */
package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.wishlist.WishlistScreen

internal class AppNavWishlistDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val onBack =
            remember(navController) {
                {
                    navController.popBackStack()
                    // Returns Unit so that the lambda's type is () -> Unit rather than () ->
                    // Boolean.
                    Unit
                }
            }
        // Uses the same Routes.detail target as search and orders, so a wishlist item opens the
        // same detail screen.
        val onProductClick =
            remember(navController) { { productId: String -> navController.navigate(Routes.detail(productId)) } }
        WishlistScreen(
            onBack = onBack,
            onProductClick = onProductClick,
        )
    }
}
