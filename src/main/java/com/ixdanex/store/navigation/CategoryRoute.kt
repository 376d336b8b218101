/*
 * Turns a tap on a subcategory in the category screen into navigation to the product list that
 * Routes.categoryProducts builds from both ids.
 */
package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixdanex.store.feature.category.CategoryScreen

class CategoryRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Nothing is popped here, so back from the product list returns to this screen.
        CategoryScreen(
            onSubCategoryClick = { categoryId, subCategoryId ->
                navController.navigate(
                    Routes.categoryProducts(
                        categoryId = categoryId,
                        subCategoryId = subCategoryId,
                    ),
                )
            },
        )
    }
}
