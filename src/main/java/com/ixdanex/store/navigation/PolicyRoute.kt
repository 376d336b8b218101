/*
 * Shows the policy screen for the back-stack entry's "type" argument, popping the stack on back.
 */
package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ixdanex.store.feature.settings.PolicyScreen

/**
 * 政策页面路由组件
 */
internal class PolicyRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A missing arguments bundle or missing "type" both become an empty string, so
        // PolicyScreen always gets a non-null type.
        val type = backStackEntry.arguments?.getString("type") ?: ""
        PolicyScreen(
            type = type,
            onBack = { navController.popBackStack() }
        )
    }
}
