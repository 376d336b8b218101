/*
 * Reads the category ids from the back stack entry and shows CategoryProductsScreen, with
 * callbacks to go back or open a product detail.
 */
package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import feature.category.CategoryProductsScreen

internal class CategoryProductsRoute(private val navController: NavHostController) {

    @Composable
    fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        // If the bundle or argument is missing, the id becomes an empty string instead of null.
        val categoryId = entry.arguments?.getString("categoryId").orEmpty()
        // An absent or empty subId is passed as null, while a value such as "12" stays "12".
        val subId = entry.arguments?.getString("subId").orEmpty().takeIf { it.isNotEmpty() }
        // The trailing Unit makes the lambda return Unit, so the Boolean from popBackStack is
        // dropped.
        val onBack = remember(navController) { { navController.popBackStack(); Unit } }
        val onProductClick = remember(navController) { { id: String -> navController.navigate(Routes.detail(id)) } }
        CategoryProductsScreen(
            categoryId = categoryId,
            onBack = onBack,
            onProductClick = onProductClick,
            subCategoryId = subId,
        )
    }
}
