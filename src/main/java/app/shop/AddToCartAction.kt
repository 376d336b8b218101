/*
 * Forwards the product, its params and the quantity to CartApi.addToCart; any thrown error is
 * caught and only logged, with a fixed fallback text when its message is null.
 */
package app.shop

import app.model.Product
import app.ui.components.DebugLog

internal class AddToCartAction(
    private val cartItem: Product,
    private val params: Map<String, String>,
    private val quantity: Int
) {
    suspend operator fun invoke() {
        try {
            CartApi.addToCart(cartItem, params, quantity)
        } catch (error: Throwable) {
            DebugLog.logMessage(error.message ?: "加入购物车失败，请稍后重试")
        }
    }
}
