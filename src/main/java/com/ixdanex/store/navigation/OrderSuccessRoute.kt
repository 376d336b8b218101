package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixdanex.store.feature.checkout.OrderSuccessScreen

class OrderSuccessRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val orderId = entry.arguments?.getString("orderId") ?: ""
        // onViewOrders pushes orders instead of popping, so this screen stays beneath it;
        // onContinueShopping pops back to home inclusive before pushing a fresh one.
        OrderSuccessScreen(
            orderId = orderId,
            onViewOrders = { navController.navigate("orders") },
            onContinueShopping = { navController.navigate("home") { popUpTo("home") { inclusive = true } } },
        )
    }
}
