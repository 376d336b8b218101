/*
 * Shows the customer service screen and maps its back action to popping the navigation stack.
 */
package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ixdanex.store.feature.service.CustomerServiceScreen

/**
 * 客服页面路由组件
 */
internal class CustomerServiceRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The back callback captures this route's controller, so back always pops that
        // controller's stack.
        CustomerServiceScreen(
            onBack = { navController.popBackStack() }
        )
    }
}
