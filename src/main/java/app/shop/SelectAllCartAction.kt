/*
 * Posts one selected flag to /cart/select-all and publishes the cart list from the response to the
 * shared cart items flow.
 */
package app.shop

import app.api.RetryingRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Suppress("FunctionName")
suspend fun selectAllCartAction(
    selected: Boolean,
) {
    val cartFlow = CartApi.cartItems
    // Failures are swallowed, so the flow keeps its old list.
    runCatching {
        val body = JSONObject().put("selected", selected)
        val response = withContext(Dispatchers.IO) {
            RetryingRequest("POST", "/cart/select-all", emptyMap(), body)
        }
        val items = CartApi.parseCartItems(response)
        cartFlow.value = items
    }
}
