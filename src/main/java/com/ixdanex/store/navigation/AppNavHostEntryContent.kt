/*
 * Maps the login screen's callbacks onto a navigation controller: going back and logging in both
 * pop the back stack, and opening a policy pushes the policy route built from its type.
 */
package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ixdanex.store.feature.auth.LoginScreen

/**
 * 登录页的导航内容：返回与登录成功都弹出返回栈，协议链接跳转到对应的政策页。
 */
internal class AppNavHostEntryContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        LoginScreen(
            onBack = { navController.popBackStack() },
            onLoginSuccess = { navController.popBackStack() },
            onOpenPolicy = { type -> navController.navigate(Routes.policy(type)) },
        )
    }
}
