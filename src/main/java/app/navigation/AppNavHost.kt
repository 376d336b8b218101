/*
 * Remembers a graph builder keyed on navController, so a new controller gets a new builder, then
 * passes it on with modifier.
 */
package app.navigation

import Q.K_2
import R.H_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.actions.NavGraphLambda

@Composable
fun AppNavHost(navController: K_2, modifier: Modifier) {
    val graphBuilder = remember(navController) { NavGraphLambda(navController, 1) }
    H_2.b(navController, modifier, null, null, null, null, null, graphBuilder)
}
