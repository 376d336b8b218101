/*
 * Implements a single function object whose kind chooses its behaviour. Kind 1 registers every app
 * route on the NavGraphBuilder it is given, and each other kind is a navigation callback acting on
 * the shared controller. Routes are matched only by string, so the patterns registered in kind 1
 * and the strings the callbacks build must stay in step. The argument is cast to whatever its kind
 * expects (String, nullable String, NavGraphBuilder or OrderStatus), so a caller passing the wrong
 * type gets a cast failure. Some callbacks write a selection into shared state before navigating.
 */
package app.ui.actions

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.api.CatalogCache
import app.model.OrderStatus
import app.navigation.NavHostContent
import app.navigation.NavRouteContent
import app.navigation.Routes
import app.shop.AccountManager
import app.shop.AddressRepository
import app.shop.CouponRepository
import feature.category.SelectedCategoryState

/** Navigation callbacks and the nav graph setup, selected by [kind]. */
internal class NavGraphLambda(
    private val navController: NavHostController,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Dispatches on kind alone; kind is fixed at construction, so one instance always performs the
     * same action and only the argument varies.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            // launchSingleTop keeps a second copy of the route off the back stack when that route
            // is already on top.
            0 -> navController.navigate(arg as String) { launchSingleTop = true }
            1 -> {
                val graph = arg as NavGraphBuilder
                // Each destination's content object is created from this controller and a fixed
                // index whenever the destination composes, and is invoked with the composable
                // scope and the back-stack entry, which carries the route's arguments.
                graph.composable("splash") { NavRouteContent(navController, 9)(this, it) }
                graph.composable("home") { NavRouteContent(navController, 16)(this, it) }
                graph.composable("category") { NavRouteContent(navController, 26)(this, it) }
                graph.composable("welfare") { NavHostContent(navController, 4)(this, it) }
                // categoryId is a required path segment and subId an optional query argument; with
                // nullable set and a null default, "category_products/12" still matches and leaves
                // subId null.
                graph.composable(
                    "category_products/{categoryId}?subId={subId}",
                    arguments = listOf(
                        navArgument("categoryId") { type = NavType.StringType },
                        navArgument("subId") {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                    ),
                ) { NavHostContent(navController, 5)(this, it) }
                graph.composable("cart") { NavHostContent(navController, 6)(this, it) }
                graph.composable("profile") { NavHostContent(navController, 7)(this, it) }
                graph.composable("login") { NavRouteContent(navController, 0)(this, it) }
                graph.composable("address") { NavRouteContent(navController, 1)(this, it) }
                graph.composable("coupon") { NavRouteContent(navController, 2)(this, it) }
                graph.composable("coupon_pick") { NavRouteContent(navController, 3)(this, it) }
                graph.composable("service") { NavRouteContent(navController, 4)(this, it) }
                graph.composable("feedback") { NavRouteContent(navController, 5)(this, it) }
                graph.composable("settings") { NavRouteContent(navController, 6)(this, it) }
                graph.composable("changelog") { NavRouteContent(navController, 7)(this, it) }
                graph.composable("privacy") { NavRouteContent(navController, 8)(this, it) }
                // The {type} segment is filled by kinds 2 and 5.
                graph.composable(
                    "policy/{type}",
                    arguments = listOf(navArgument("type") { type = NavType.StringType }),
                ) { NavRouteContent(navController, 10)(this, it) }
                // Kinds 3, 17 and 24 fill {addressId}, substituting the literal "new" when their
                // argument is null.
                graph.composable(
                    "address_edit/{addressId}",
                    arguments = listOf(navArgument("addressId") { type = NavType.StringType }),
                ) { NavRouteContent(navController, 11)(this, it) }
                graph.composable("search") { NavRouteContent(navController, 12)(this, it) }
                // Because status is optional, the bare "orders" route built by the else branch
                // also lands here with status null.
                graph.composable(
                    "orders?status={status}",
                    arguments = listOf(
                        navArgument("status") {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                    ),
                ) { NavRouteContent(navController, 13)(this, it) }
                // Kinds 13, 20 and 21 fill {orderId} here; kinds 12 and 16 fill the address-pick
                // route below.
                graph.composable(
                    "order_detail/{orderId}",
                    arguments = listOf(navArgument("orderId") { type = NavType.StringType }),
                ) { NavRouteContent(navController, 14)(this, it) }
                graph.composable(
                    "order_address_pick/{orderId}",
                    arguments = listOf(navArgument("orderId") { type = NavType.StringType }),
                ) { NavRouteContent(navController, 15)(this, it) }
                graph.composable("wishlist") { NavRouteContent(navController, 17)(this, it) }
                graph.composable("footprint") { NavRouteContent(navController, 18)(this, it) }
                graph.composable("invoices") { NavRouteContent(navController, 19)(this, it) }
                graph.composable("points") { NavRouteContent(navController, 20)(this, it) }
                graph.composable("after_sales") { NavRouteContent(navController, 21)(this, it) }
                graph.composable("messages") { NavRouteContent(navController, 22)(this, it) }
                graph.composable("member") { NavRouteContent(navController, 23)(this, it) }
                graph.composable("promoter") { NavRouteContent(navController, 24)(this, it) }
                graph.composable("assist") { NavRouteContent(navController, 25)(this, it) }
                // "assist" and "assist/{token}" are separate destinations; kind 22 opens the one
                // carrying a token.
                graph.composable(
                    "assist/{token}",
                    arguments = listOf(navArgument("token") { type = NavType.StringType }),
                ) { NavRouteContent(navController, 27)(this, it) }
                graph.composable("lottery") { NavRouteContent(navController, 28)(this, it) }
                graph.composable("checkout") { NavRouteContent(navController, 29)(this, it) }
                graph.composable("address_pick") { NavHostContent(navController, 0)(this, it) }
                // Kinds 6, 9, 10, 14, 18, 19 and 26 to 28 reach product detail through
                // Routes.detailRoute, whose output must match this pattern.
                graph.composable(
                    "detail/{productId}",
                    arguments = listOf(navArgument("productId") { type = NavType.StringType }),
                ) { NavHostContent(navController, 1)(this, it) }
                graph.composable(
                    "order_success/{orderId}",
                    arguments = listOf(navArgument("orderId") { type = NavType.StringType }),
                ) { NavHostContent(navController, 2)(this, it) }
                // Kinds 11, 15 and 23 fill {orderId} here.
                graph.composable(
                    "payment/{orderId}",
                    arguments = listOf(navArgument("orderId") { type = NavType.StringType }),
                ) { NavHostContent(navController, 3)(this, it) }
            }
            2 -> navController.navigate("policy/${arg as String}")
            3 -> navController.navigate("address_edit/${(arg as String?) ?: "new"}")
            4 -> {
                // A null argument clears the selected coupon; navigateUp then returns to the
                // previous destination.
                CouponRepository.selectedCouponId.value = arg as String?
                navController.navigateUp()
            }
            5 -> navController.navigate("policy/${arg as String}")
            6 -> navController.navigate(Routes.detailRoute(arg as String))
            7 -> {
                // This is a var because the id may be replaced below. An id matching no category
                // is stored unchanged, and an empty category list also leaves it as given.
                var categoryId = arg as String
                val category = CatalogCache.categories.firstOrNull { it.categoryId == categoryId }
                // A category with a non-blank home name opens the category tab on the first category
                if (category != null && category.homeName.isNotBlank()) {
                    CatalogCache.categories.firstOrNull()?.let { categoryId = it.categoryId }
                }
                // The selection is written before navigate is called, so it is already set when
                // the category destination composes.
                SelectedCategoryState.selectedCategoryId.value = categoryId
                // launchSingleTop avoids stacking a second category screen, and restoreState
                // brings back any state saved for it by an earlier pop with saveState.
                navController.navigate("category") {
                    launchSingleTop = true
                    restoreState = true
                }
            }
            8 -> {
                // A non-null id opens that top category's product list with an empty sub id; null
                // falls back to the category tab without touching the selected category.
                val topId = arg as String?
                if (topId != null) {
                    navController.navigate(Routes.categoryProductsRoute(topId, ""))
                } else {
                    navController.navigate("category") {
                        launchSingleTop = true
                        restoreState = true
                    }
                }
            }
            9 -> navController.navigate(Routes.detailRoute(arg as String))
            10 -> navController.navigate(Routes.detailRoute(arg as String))
            11 -> navController.navigate("payment/${arg as String}")
            12 -> navController.navigate("order_address_pick/${arg as String}")
            13 -> navController.navigate("order_detail/${arg as String}")
            14 -> navController.navigate(Routes.detailRoute(arg as String))
            15 -> navController.navigate("payment/${arg as String}")
            16 -> navController.navigate("order_address_pick/${arg as String}")
            17 -> navController.navigate("address_edit/${(arg as String?) ?: "new"}")
            18 -> navController.navigate(Routes.detailRoute(arg as String))
            19 -> navController.navigate(Routes.detailRoute(arg as String))
            20 -> navController.navigate("order_detail/${arg as String}")
            21 -> navController.navigate("order_detail/${arg as String}")
            22 -> navController.navigate("assist/${arg as String}")
            23 -> {
                // popUpTo with inclusive removes checkout and everything above it before payment
                // is pushed, so Back from payment skips the checkout screen.
                navController.navigate("payment/${arg as String}") {
                    popUpTo("checkout") { inclusive = true }
                    launchSingleTop = true
                }
            }
            24 -> navController.navigate("address_edit/${(arg as String?) ?: "new"}")
            25 -> {
                // Unlike kind 4, the argument must be non-null; the chosen address id is stored
                // and navigateUp returns to the previous destination.
                AddressRepository.selectedAddressId.value = arg as String
                navController.navigateUp()
            }
            26 -> navController.navigate(Routes.detailRoute(arg as String))
            27 -> navController.navigate(Routes.detailRoute(arg as String))
            28 -> navController.navigate(Routes.detailRoute(arg as String))
            else -> {
                // Covers every kind not listed above. Example: a logged-in user with a status
                // named PAID gets "orders?status=PAID" and with a null status gets "orders", while
                // a logged-out user always goes to login whatever the status.
                val status = arg as OrderStatus?
                if (AccountManager.isLoggedIn()) {
                    val routeWithStatus = status?.name?.takeIf { !it.isBlank() }
                        ?.let { "orders?status=$it" }
                        ?: "orders"
                    navController.navigate(routeWithStatus)
                } else {
                    navController.navigate("login")
                }
            }
        }
    }
}
