/*
 * Builds the app's navigation graph: a NavHost that starts on the splash destination and maps each
 * route string to a screen or to a route wrapper built with the shared NavHostController. Wrappers
 * are used in two ways: invoked with the composable's scope and back stack entry, or entered with
 * `with` and asked for Content with the entry. Parameterised routes declare string arguments that
 * the wrappers read from that entry. The bottom-tab extension pops back to home while saving and
 * restoring tab state.
 */
package com.ixdanex.store.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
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
                    // Popping splash inclusively removes it from the back stack, so pressing back
                    // on home cannot return to the splash screen.
                    popUpTo("splash") { inclusive = true }
                }
            })
        }
        // Passes the composable's scope and the back stack entry to the wrapper, so it can read
        // arguments from the entry.
        composable("home") { AppNavHomeDestination(navController)(this, it) }
        composable("category") { CategoryRoute(navController)(this, it) }
        // categoryId is a required path segment; subId is an optional query argument that takes
        // its declared default when omitted. For example, "category_products/12" gives categoryId
        // "12", and "category_products/12?subId=3" also gives subId "3".
        composable(
            route = "category_products/{categoryId}?subId={subId}",
            arguments = listOf(navArgument("categoryId") { type = NavType.StringType }, navArgument("subId") { type = NavType.StringType; defaultValue = "" })
        ) { with(CategoryProductsRoute(navController)) { Content(it) } }
        composable("cart") { with(CartRoute(navController)) { Content(it) } }
        composable("profile") { with(ProfileRoute(navController)) { Content(it) } }
        composable("login") { AppNavHostEntryContent(navController)(this, it) }
        // Unlike address_pick, this screen is built inline: back pops the stack, and editing
        // navigates to the route that Routes.addressEdit builds from the chosen id.
        composable("address") {
            AddressScreen(
                onBack = { navController.popBackStack() },
                onEditAddress = { id -> navController.navigate(Routes.addressEdit(id)) }
            )
        }
        composable("coupon") {
            CouponScreen(onBack = { navController.popBackStack() })
        }
        composable("coupon_pick") { CouponRoute(navController)(this, it) }
        composable("service") { CustomerServiceRoute(navController)(this, it) }
        composable("settings") { SettingsRoute(navController)(this, it) }
        composable("privacy") { PrivacySettingsRoute(navController)(this, it) }
        composable(
            route = "policy/{type}",
            arguments = listOf(navArgument("type") { type = NavType.StringType })
        ) { PolicyRoute(navController)(this, it) }
        // addressId is read as a string from the path segment.
        composable(
            "address_edit/{addressId}",
            arguments = listOf(navArgument("addressId") { type = NavType.StringType })
        ) { AddressEditRoute(navController)(this, it) }
        composable("search") { AppNavSearchDestination(navController)(this, it) }
        composable("orders") { AppNavOrdersDestination(navController)(this, it) }
        composable("wishlist") { AppNavWishlistDestination(navController)(this, it) }
        composable("lottery") { AppNavLotteryDestination(navController)(this, it) }
        composable("checkout") { CheckoutRoute(navController)(this, it) }
        composable("address_pick") { AddressRoute(navController)(this, it) }
        composable(
            "detail/{productId}",
            arguments = listOf(navArgument("productId") { type = NavType.StringType })
        ) { ProductDetailRoute(navController)(this, it) }
        composable(
            "order_success/{orderId}",
            arguments = listOf(navArgument("orderId") { type = NavType.StringType })
        ) { OrderSuccessRoute(navController)(this, it) }
        composable(
            "payment/{orderId}",
            arguments = listOf(navArgument("orderId") { type = NavType.StringType })
        ) { with(PaymentRoute(navController)) { Content(it) } }
    }
}

/**
 * The destination that leaving checkout or payment pops inclusive: the cart's when the cart is on
 * the back stack, else [entry]'s own.
 */
fun NavHostController.cartOrSelf(entry: NavBackStackEntry): Int =
    runCatching { getBackStackEntry(Routes.CART) }.getOrNull()?.destination?.id ?: entry.destination.id

/**
 * Switches to a bottom tab: pops destinations above home, keeping home itself since the pop is not
 * inclusive.
 */
fun NavHostController.navigateBottomTab(route: String) {
    navigate(route) {
        // 回退到首页并保存底部 Tab 状态
        popUpTo("home") {
            // Saves the state of the popped destinations so that returning to their tab can bring
            // it back.
            saveState = true
        }
        // Avoids stacking a second copy when the tab is already on top.
        launchSingleTop = true
        // Restores any state saved when this tab was popped earlier.
        restoreState = true
    }
}
