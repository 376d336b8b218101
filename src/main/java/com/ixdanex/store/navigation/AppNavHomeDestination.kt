/*
 * Builds the home screen's navigation callbacks from one NavHostController and passes them to
 * HomeScreen. Each callback is remembered with the controller as its key, so recomposition reuses
 * the same lambdas unless the controller changes. Taps on search, products, categories, banners,
 * cart and lottery each lead either to a route or to a bottom tab.
 */
package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ixdanex.store.data.repository.AuthRepository
import com.ixdanex.store.feature.category.CategorySelection
import com.ixdanex.store.feature.home.HomeScreen

internal class AppNavHomeDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val onSearch =
            remember(navController) {
                {
                    navController.navigate("search")
                }
            }
        val onProductClick =
            remember(navController) { { productId: String -> navController.navigate(Routes.detail(productId)) } }
        // A tap first hands the id to CategorySelection.request and then switches to the
        // "category" bottom tab. It does not push a category route.
        val onCategoryClick =
            remember(navController) {
                { categoryId: String ->
                    CategorySelection.request(categoryId)
                    navController.navigateBottomTab("category")
                }
            }
        // This is wired as onBannerClick. A non-null id opens the route that
        // Routes.categoryProducts builds. A null id falls back to the same "category" bottom tab
        // that category taps use.
        val onCategoryProductsClick =
            remember(navController) {
                { selectedCategoryId: String? ->
                    if (selectedCategoryId != null) {
                        navController.navigate(Routes.categoryProducts(selectedCategoryId))
                    } else {
                        navController.navigateBottomTab("category")
                    }
                }
            }
        val onCartClick =
            remember(navController) {
                {
                    navController.navigateBottomTab("cart")
                }
            }
        // AuthRepository.isLoggedIn is read inside the lambda, so login state is checked at tap
        // time rather than when the screen composes. A logged-out user goes to "login" instead of
        // "lottery".
        val onLotteryClick =
            remember(navController) {
                {
                    if (AuthRepository.isLoggedIn) {
                        navController.navigate("lottery")
                    } else {
                        navController.navigate("login")
                    }
                }
            }
        HomeScreen(
            onSearchClick = onSearch,
            onProductClick = onProductClick,
            onCategoryClick = onCategoryClick,
            onBannerClick = onCategoryProductsClick,
            onCartClick = onCartClick,
            onLotteryClick = onLotteryClick,
        )
    }
}
