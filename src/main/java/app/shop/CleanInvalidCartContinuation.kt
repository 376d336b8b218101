/*
 * Asks the server to drop invalid cart entries, then reloads the cart and the invalid count in
 * that order; every failure is silently ignored.
 */
package app.shop

import app.api.ApiClient

internal class CleanInvalidCartContinuation {
    suspend operator fun invoke() {
        try {
            ApiClient.postJson("/cart/clean-invalid", null)
            CartApi.fetchCart()
            CartApi.fetchInvalidCount()
        } catch (e: Throwable) {
        }
    }
}
