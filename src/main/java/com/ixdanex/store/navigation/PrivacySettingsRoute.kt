/*
 * Shows the privacy settings screen with its back action bound to popping the navigation stack.
 */
package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ixdanex.store.feature.settings.PrivacySettingsScreen

/**
 * 隐私设置页面路由组件
 */
internal class PrivacySettingsRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Back pops the current entry off the controller, returning to whatever entry lies beneath
        // it.
        PrivacySettingsScreen(
            onBack = { navController.popBackStack() }
        )
    }
}
