package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import checkout.CheckoutScreen

class CheckoutRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        CheckoutScreen(
            onBack = { navController.popBackStack() },
            onOrderSuccess = { orderId ->
                navController.navigate(Routes.payment(orderId)) {
                    // Removing cart (or checkout when cart is absent) and everything above it before
                    // opening payment means back from payment skips checkout and cart, so that order
                    // cannot be submitted twice.
                    popUpTo(navController.cartOrSelf(entry)) { inclusive = true }
                }
            },
            onPickAddress = { navController.navigate("address_pick") },
            onPickCoupon = { navController.navigate("coupon_pick") },
        )
    }
}
