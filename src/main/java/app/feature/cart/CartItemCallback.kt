package app.feature.cart

import app.model.CartItem
import app.shop.CartApi
import app.shop.cartItemQuantityAction
import app.shop.cartItemToggleAction
import kotlinx.coroutines.launch

/**
 * Callback for a cart item row: action 0 toggles the item's selection,
 * any other action sets the item's quantity to the received value.
 */
class CartItemCallback(
    private val item: CartItem,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // Toggling ignores the received value.
                CartApi.scope.launch { cartItemToggleAction(item) }
            }
            else -> {
                // Any non-zero action needs an Int value; null or another type throws here, before
                // any update is launched.
                val quantity = value as Int
                CartApi.scope.launch { cartItemQuantityAction(item, quantity) }
            }
        }
    }
}
