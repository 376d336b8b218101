/*
 * Shows the address list as a picker, where a picked id is stored as the selection in
 * UserRepository before the screen pops, so the previous screen finds the selection already set on
 * return.
 */
package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixdanex.store.data.repository.UserRepository
import com.ixdanex.store.feature.address.AddressScreen

class AddressRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Edit passes the tapped address to Routes.addressEdit and pushes that route on top of
        // this one.
        AddressScreen(
            onBack = { navController.popBackStack() },
            onEditAddress = { navController.navigate(Routes.addressEdit(it)) },
            pickMode = true,
            onPicked = { id ->
                UserRepository.selectAddress(id)
                navController.popBackStack()
            },
        )
    }
}
