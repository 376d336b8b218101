/*
 * When the observed user state is non-null, it asks the promo API to bind any pending promo code;
 * with no user, it does nothing.
 */
package app.ui.actions

import androidx.compose.runtime.State
import app.model.User
import app.shop.PromoApi
import kotlinx.coroutines.CoroutineScope

class ObserveStateSuspend(private val state: State<User?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value != null) {
            PromoApi.INSTANCE_0.bindPendingPromoCode()
        }
    }
}
