/*
 * Lays out the app root: a Box padded by the scaffold's inner padding holds AppNavHost for the
 * given controller, with ToastHost after it.
 */
package app.ui.actions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.navigation.AppNavHost
import app.ui.components.ToastHost

/** Root shell: the nav host with the toast host on top, inside the scaffold padding. */
internal class RootContent(
    private val navigator: NavHostController,
) {
    @Composable operator fun invoke(innerPadding: PaddingValues) {
        Box(
            modifier = Modifier.padding(innerPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            AppNavHost(navigator, Modifier)
            // Later Box children draw above earlier ones, so toasts overlay whichever screen the
            // nav host shows.
            ToastHost(null)
        }
    }
}
