/*
 * Hosts the lottery screen and gives it one back callback, remembered per NavHostController, that
 * pops the navigation back stack.
 */
package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ixdanex.store.feature.lottery.LotteryScreen

internal class AppNavLotteryDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val onBack =
            remember(navController) {
                {
                    navController.popBackStack()
                    // Ends the lambda with Unit so that its type is () -> Unit rather than
                    // returning the Boolean from popBackStack.
                    Unit
                }
            }
        LotteryScreen(onBack = onBack)
    }
}
