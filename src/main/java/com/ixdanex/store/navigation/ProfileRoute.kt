/*
 * Connects the profile destination by giving each ProfileScreen action a remembered lambda that
 * navigates to a fixed route string. Orders, wishlist and lottery check AuthRepository.isLoggedIn
 * and send a logged-out user to login instead. Addresses, coupons, customer service and settings
 * navigate without any check.
 */
package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixdanex.store.data.repository.AuthRepository
import com.ixdanex.store.feature.profile.ProfileScreen

internal class ProfileRoute(private val navController: NavHostController) {

    @Composable
    fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        val onOrdersClick = remember(navController) {
            {
                // isLoggedIn is read inside the lambda, so a login finished after composition takes
                // effect even though remember keeps the same lambda.
                if (AuthRepository.isLoggedIn) navController.navigate("orders")
                else navController.navigate("login")
            }
        }
        // This uses the same click-time login check as the orders callback.
        val onWishlistClick = remember(navController) {
            {
                if (AuthRepository.isLoggedIn) navController.navigate("wishlist")
                else navController.navigate("login")
            }
        }
        val onAddressClick = remember(navController) { { navController.navigate("address") } }
        val onCouponsClick = remember(navController) { { navController.navigate("coupon") } }
        // Lottery is checked for login in the same way as orders and wishlist.
        val onLotteryClick = remember(navController) {
            {
                if (AuthRepository.isLoggedIn) navController.navigate("lottery")
                else navController.navigate("login")
            }
        }
        val onServiceClick = remember(navController) { { navController.navigate("service") } }
        val onSettingsClick = remember(navController) { { navController.navigate("settings") } }
        // This always opens login, whatever the current login state is.
        val onLoginClick = remember(navController) { { navController.navigate("login") } }
        // Local names differ from ProfileScreen's parameters: for example, onAddressClick goes to
        // onAddresses and onServiceClick goes to onCustomerService.
        ProfileScreen(
            onOrders = onOrdersClick,
            onWishlist = onWishlistClick,
            onAddresses = onAddressClick,
            onCoupons = onCouponsClick,
            onLottery = onLotteryClick,
            onCustomerService = onServiceClick,
            onSettings = onSettingsClick,
            onLogin = onLoginClick,
        )
    }
}
