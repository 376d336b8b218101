package app.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The route a link asked for, kept until the root navigates to it (OrderRouteEffect clears it). */
object DeepLinkRouter {
    @JvmField
    val pendingRoute: MutableState<String?> = mutableStateOf(null)
}
