package checkout

import androidx.compose.runtime.MutableState
import app.model.OrderGiftInfo
import app.shop.PromoApi
import kotlinx.coroutines.CoroutineScope

/**
 * Assigning a MutableState triggers recomposition of composables reading it.
 */
internal suspend fun AddressLoadCoroutine(
    scope: CoroutineScope,
    state: MutableState<OrderGiftInfo>,
) {
    // Failures are swallowed; the state keeps its previous value.
    runCatching {
        state.value = PromoApi.INSTANCE_0.fetchOrderGifts()
    }
}
