/*
 * Renders the address edit screen for a back-stack entry, turning the entry's "addressId" argument
 * into the screen's id and mapping back to popping the navigation stack.
 */
package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.address.ui.AddressEditScreen

/**
 * 地址编辑页面路由组件
 */
internal class AddressEditRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Null when the entry has no arguments bundle or no "addressId" string.
        val addressId = backStackEntry.arguments?.getString("addressId")
        // The value "new" becomes a null id, while any other value, null included, is passed
        // through unchanged.
        AddressEditScreen(
            addressId = if (addressId == "new") null else addressId,
            onBack = { navController.popBackStack() }
        )
    }
}
