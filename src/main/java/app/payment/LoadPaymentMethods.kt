/*
 * Refreshes orders, then loads payment channels and fills the shared Compose states with the list,
 * a default selection and a hint, clearing the loading flag last.
 */
package app.payment

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import app.pay.PayChannel
import app.pay.PayMethod
import app.pay.PaymentApi
import app.shop.OrderRepository

private suspend fun loadPaymentMethods(
    methodsState: MutableState<List<PayChannel>>,
    selectedKeyState: MutableState<String>,
    hintState: MutableState<String>,
    loadingState: MutableState<Boolean>
) {
    // A failed refresh is ignored; the channels are loaded regardless.
    runCatching { OrderRepository.loadOrders() }.onFailure { if (it is CancellationException) throw it }
    // Cancellation is rethrown so the coroutine still stops; any other failure becomes an empty
    // channel list.
    val pm = runCatching { PaymentApi.loadChannels() }
        .onFailure { if (it is CancellationException) throw it }
        .getOrDefault(emptyList())
    methodsState.value = pm
    // Prefers the first enabled channel and falls back to the first one; an empty list leaves both
    // the selection and the hint as an empty string.
    val selected = pm.firstOrNull { it.enabled } ?: pm.firstOrNull()
    selectedKeyState.value = selected?.id.orEmpty()
    hintState.value = selected?.let {
        it.methods.filterIsInstance<PayMethod>().firstOrNull { c -> c.enabled }?.id
    }.orEmpty()
    // This is reached only after every other state is written, so a rethrown cancellation leaves
    // loading set to true.
    loadingState.value = false
}
