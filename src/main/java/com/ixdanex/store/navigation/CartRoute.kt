/*
 * Connects the cart destination to navigation. CartScreen gets three callbacks: one opens a
 * product detail, one goes to checkout or login depending on AuthRepository.isLoggedIn, and one
 * returns to the home bottom tab.
 */
package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixdanex.store.data.repository.AuthRepository
import com.ixdanex.store.feature.cart.CartScreen

internal class CartRoute(private val navController: NavHostController) {

    @Composable
    fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        val onProductClick = remember(navController) { { id: String -> navController.navigate(Routes.detail(id)) } }
        // Each callback is remembered with navController as its key, so CartScreen keeps the same
        // lambda instances across recompositions until the controller changes.
        val onCheckout = remember(navController) {
            {
                if (AuthRepository.isLoggedIn) {
                    // Checkout is reached only when isLoggedIn is true; otherwise the user goes
                    // to login.
                    navController.navigate("checkout")
                } else {
                    navController.navigate("login")
                }
            }
        }
        // Home is reached through navigateBottomTab, unlike the other callbacks, which use plain
        // navigate.
        val onGoShopping = remember(navController) { { navController.navigateBottomTab("home") } }
        CartScreen(
            onProductClick = onProductClick,
            onCheckout = onCheckout,
            onGoShopping = onGoShopping,
        )
    }
}
