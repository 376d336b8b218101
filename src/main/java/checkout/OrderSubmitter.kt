/*
 * Places an order from the current coupon, option and cart values, resets that state on success,
 * and reports the result through the callbacks.
 */
package checkout

import app.model.Address
import app.model.Order
import app.shop.CartApi
import app.shop.CouponRepository
import app.shop.OrderRepository
import kotlin.coroutines.cancellation.CancellationException

suspend fun submitOrder(
    state: AssistItemAction,
    address: Address,
    salesCodeText: String,
    onSuccess: (Order) -> Unit,
    onError: (String) -> Unit
) {
    try {
        val coupon = state.selectedCoupon.value
        val optionSelected = state.optionSelected.value
        val selectedCartItem = CartApi.cartMessageFlow.value

        // If this throws, no state is reset and onError receives the message.
        val order = OrderRepository.placeOrder(
            address,
            coupon?.id,
            optionSelected,
            selectedCartItem,
            salesCodeText
        )

        CartApi.cartMessage.value = null
        CouponRepository.emptyState.value = null
        state.optionSelectedFlow.value = false

        onSuccess(order)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        onError(e.message ?: "下单失败，请重试")
    }
}
