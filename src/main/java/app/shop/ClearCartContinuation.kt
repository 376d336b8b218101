/*
 * Posts a clear request and replaces CartApi.cartItems with the items parsed from the reply; if
 * the request or parsing throws, the list keeps its old value.
 */
package app.shop

import app.api.ApiClient

internal class ClearCartContinuation {
    suspend operator fun invoke() {
        try {
            val values = CartApi.cartItems
            val response = ApiClient.postJson("/cart/clear", null)
            values.value = CartApi.parseCartItems(response)
        } catch (e: Throwable) {
        }
    }
}
