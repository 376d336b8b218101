/*
 * Hosts product detail for the productId argument of its back-stack entry and routes its actions:
 * back pops, cart goes through navigateBottomTab, and checkout opens only for a logged-in user,
 * otherwise login.
 */
package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixdanex.store.data.repository.AuthRepository
import com.ixdanex.store.feature.detail.ProductDetailScreen

class ProductDetailRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing argument becomes an empty id rather than null.
        val productId = entry.arguments?.getString("productId") ?: ""
        ProductDetailScreen(
            productId = productId,
            onBack = { navController.popBackStack() },
            onNavigateToCart = { navController.navigateBottomTab("cart") },
            onNavigateToCheckout = {
                if (AuthRepository.isLoggedIn) {
                    // Login state is read when the user taps, not when the screen is composed.
                    navController.navigate("checkout")
                } else {
                    navController.navigate("login")
                }
            },
        )
    }
}
