/*
 * Shows the settings screen and turns its three callbacks into navigation: back pops, privacy
 * opens the "privacy" route, and a policy choice opens the route built by Routes.policy.
 */
package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ixdanex.store.feature.settings.SettingsScreen

/**
 * 设置页面路由组件
 */
internal class SettingsRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A null policy type becomes an empty string through orEmpty before the route is built, so
        // null gives Routes.policy("").
        SettingsScreen(
            onBack = { navController.popBackStack() },
            onOpenPrivacy = { navController.navigate("privacy") },
            onOpenPolicy = { type -> navController.navigate(Routes.policy(type.orEmpty())) }
        )
    }
}
