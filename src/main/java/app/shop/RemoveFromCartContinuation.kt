/*
 * Sends the given cart item to the remove endpoint and replaces CartApi.cartItems with the cart
 * parsed from the reply; any failure is swallowed and the list is left as it was.
 */
package app.shop

import app.api.ApiClient
import app.model.CartItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoveFromCartContinuation(private val request: CartItem) {
    suspend operator fun invoke() {
        try {
            val values = CartApi.cartItems
            val body = CartApi.toJson(request)
            // The request runs on the IO dispatcher; parsing and the state update happen back on
            // the caller's context.
            val response = withContext(Dispatchers.IO) {
                ApiClient.request("POST", "/cart/remove", emptyMap(), body)
            }
            values.value = CartApi.parseCartItems(response)
        } catch (e: Throwable) {
        }
    }
}
