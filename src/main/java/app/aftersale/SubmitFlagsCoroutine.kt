/*
 * Reloads orders, raising loading for the call's duration and setting error only on failure, then
 * passes success to onResult.
 */
package app.aftersale

import app.shop.OrderRepository

suspend fun submitFlagsCoroutine(state: BodyLambda, onResult: (Boolean) -> Unit) {
    val error = state.error
    val loading = state.loading
    loading.value = true
    error.value = false
    val result = runCatching { OrderRepository.loadOrders() }
    val orders = result.isFailure.not()
    if (orders.not()) error.value = true
    loading.value = false
    onResult(orders)
}
