/*
 * Hosts the orders screen and wires its three callbacks to one NavHostController. Back pops the
 * stack, a product opens its detail route, and an order opens its payment route. All three are
 * remembered with the controller as the key, so recomposition reuses them.
 */
package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ixdanex.store.feature.orders.OrdersScreen

internal class AppNavOrdersDestination(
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
                    // Returns Unit explicitly so the lambda is () -> Unit and not () -> Boolean
                    // from popBackStack.
                    Unit
                }
            }
        val onProductClick =
            remember(navController) { { productId: String -> navController.navigate(Routes.detail(productId)) } }
        val onPaymentClick =
            remember(navController) { { orderId: String -> navController.navigate(Routes.payment(orderId)) } }
        OrdersScreen(
            onBack = onBack,
            onProductClick = onProductClick,
            onPaymentClick = onPaymentClick,
        )
    }
}
