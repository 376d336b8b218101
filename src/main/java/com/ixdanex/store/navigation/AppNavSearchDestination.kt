/*
 * Hosts the search screen with two callbacks, both remembered per NavHostController. Back pops the
 * stack, and a product tap navigates to the route that Routes.detail builds from the tapped id.
 */
package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.search.SearchScreen

internal class AppNavSearchDestination(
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
                    // Returns Unit so that popBackStack's Boolean does not become the lambda's
                    // result.
                    Unit
                }
            }
        val onProductClick =
            remember(navController) { { productId: String -> navController.navigate(Routes.detail(productId)) } }
        SearchScreen(
            onBack = onBack,
            onProductClick = onProductClick,
        )
    }
}
