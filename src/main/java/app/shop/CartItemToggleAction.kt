/*
 * Posts a cart item with its selected flag inverted to /cart/update and publishes the returned
 * list to the shared cart flow; any failure leaves the flow unchanged.
 */
package app.shop

import app.api.RetryingRequest
import app.model.CartItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("FunctionName")
suspend fun cartItemToggleAction(
    item: CartItem,
) {
    val cartFlow = CartApi.cartItems
    runCatching {
        val payload = CartApi
            .toJson(item)
            .put("selected", !item.selected)
        val response = withContext(Dispatchers.IO) {
            RetryingRequest("POST", "/cart/update", emptyMap(), payload)
        }
        val items = CartApi.parseCartItems(response)
        cartFlow.value = items
    }
}
