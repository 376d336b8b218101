/*
 * Posts one cart item with a new quantity to /cart/update and replaces the shared cart items flow
 * with the list the server returns.
 */
package app.shop

import app.api.RetryingRequest
import app.model.CartItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("FunctionName")
suspend fun cartItemQuantityAction(
    item: CartItem,
    quantity: Int,
) {
    val cartFlow = CartApi.cartItems
    runCatching {
        // Clamps the quantity, so 0 becomes 1 and 150 becomes 99.
        val safeQuantity = quantity.coerceIn(1, 99)
        val payload = CartApi.toJson(item).put("quantity", safeQuantity)
        val response = withContext(Dispatchers.IO) {
            RetryingRequest("POST", "/cart/update", emptyMap(), payload)
        }
        val items = CartApi.parseCartItems(response)
        cartFlow.value = items
    }
}
