package com.ixdanex.store.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.ixdanex.store.feature.address.AddressScreen
import com.ixdanex.store.feature.coupon.CouponScreen
import com.ixdanex.store.feature.splash.SplashScreen

@Composable
fun AppNavHost(
    navController: NavHostController,
    modifier: Modifier = Modifier
) {
    NavHost(
        navController = navController,
        startDestination = "splash",
        modifier = modifier
    ) {
        composable("splash") {
            SplashScreen(onFinished = {
                navController.navigate("home") {
                    // Also removes splash from the back stack, so pressing back on home does not
                    // return to the splash screen.
                    popUpTo("splash") { inclusive = true }
                }
            })
        }
        composable("home") { homeDestination(navController) }
        composable("category") { categoryDestination(navController) }
        // subId is an optional query argument, so a route that leaves it out still matches and
        // gets the default empty string.
        composable(
            route = "category_products/{categoryId}?subId={subId}",
            arguments = listOf(navArgument("categoryId") { type = NavType.StringType }, navArgument("subId") { type = NavType.StringType; defaultValue = "" })
        ) { categoryProductsDestination(navController) }
        composable("cart") { cartDestination(navController) }
        composable("profile") { profileDestination(navController) }
        composable("login") { loginDestination(navController) }
        composable("address") {
            AddressScreen(
                onBack = { navController.popBackStack() },
                onEdit = { id -> navController.navigate(Routes.addressEdit(id)) }
            )
        }
        composable("coupon") {
            CouponScreen(onBack = { navController.popBackStack() })
        }
        composable("coupon_pick") { couponPickDestination(navController) }
        composable("service") { serviceDestination(navController) }
        composable("settings") { settingsDestination(navController) }
        composable("privacy") { privacyDestination(navController) }
        composable(
            route = "policy/{type}",
            arguments = listOf(navArgument("type") { type = NavType.StringType })
        ) { policyDestination(navController) }
        composable(
            "address_edit/{addressId}",
            arguments = listOf(navArgument("addressId") { type = NavType.StringType })
        ) { addressEditDestination(navController) }
        composable("search") { searchDestination(navController) }
        composable("orders") { ordersDestination(navController) }
        composable("wishlist") { wishlistDestination(navController) }
        composable("lottery") { lotteryDestination(navController) }
        composable("checkout") { checkoutDestination(navController) }
        composable("address_pick") { addressPickDestination(navController) }
        composable(
            "detail/{productId}",
            arguments = listOf(navArgument("productId") { type = NavType.StringType })
        ) { detailDestination(navController) }
        composable(
            "order_success/{orderId}",
            arguments = listOf(navArgument("orderId") { type = NavType.StringType })
        ) { orderSuccessDestination(navController) }
        composable(
            "payment/{orderId}",
            arguments = listOf(navArgument("orderId") { type = NavType.StringType })
        ) { paymentDestination(navController) }
    }
}

/**
 * Switches tabs above home, so home stays beneath any tab and back from a tab leads to home.
 */
fun NavHostController.navigateBottomTab(route: String) {
    navigate(route) {
        // 回退到首页并保存底部 Tab 状态
        popUpTo("home") {
            saveState = true
        }
        // Reselecting the current tab reuses the top entry instead of stacking a duplicate copy.
        launchSingleTop = true
        // Brings back the state this tab saved when it was last popped with saveState.
        restoreState = true
    }
}
