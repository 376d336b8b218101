package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixdanex.store.feature.payment.PaymentScreen

internal class PaymentRoute(private val navController: NavHostController) {

    @Composable
    fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        val orderId = entry.arguments?.getString("orderId").orEmpty()
        val onBack = remember(navController) { { navController.popBackStack(); Unit } }
        // Keyed on orderId so the callback never navigates with a stale id.
        val onSuccess = remember(navController, orderId) {
            {
                navController.navigate(Routes.orderSuccess(orderId)) {
                    // Removes the cart entry and everything above it, or the payment entry when
                    // the cart is not on the stack, so going back from the success screen
                    // cannot reach payment again.
                    popUpTo(navController.cartOrSelf(entry)) { inclusive = true }
                }
            }
        }
        PaymentScreen(
            orderId = orderId,
            onBack = onBack,
            onSuccess = onSuccess,
        )
    }
}
