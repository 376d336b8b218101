package ui.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.model.User
import app.shop.MessageRepository
import app.shop.OrderRepository
import app.shop.PromoApi

/**
 * Reloads messages and orders for a signed-in user and stores whether the user is a promoter.
 * Without a user the promoter flag is cleared.
 */
suspend fun refreshHomeDestinationStates(
    userState: State<User?>,
    promoterState: MutableState<Boolean>,
) {
    if (userState.value == null) {
        promoterState.value = false
        return
    }

    // Failures are swallowed so one failed load never stops the other or the promoter check.
    runCatching { MessageRepository.fetchPage() }
    runCatching { OrderRepository.loadOrders() }

    // Any failure leaves the user treated as a non-promoter.
    promoterState.value = runCatching { PromoApi.INSTANCE_0.fetchPromoter().isPromoter }
        .getOrDefault(false)
}
