/*
 * Chooses checkout inputs from plain data: the cart items to order, the delivery address, and the
 * orders filtered by status; each function only reads its arguments.
 */
package checkout

import app.model.Address
import app.model.CartItem
import app.model.Order
import app.model.OrderStatus

fun selectCartItems(
    cartItem: Iterable<CartItem>,
    selectedItem: CartItem?
): List<CartItem> {
    // A given item overrides the cart, so the result is a one-element list.
    return if (selectedItem != null) {
        listOf(selectedItem)
    } else {
        cartItem.filter { it.selected }
    }
}

fun selectAddress(
    addresses: List<Address>,
    selectedAddressId: String?
): Address? {
    // An id that matches no address falls through to the fallback below, and null comes back only
    // for an empty list.
    if (selectedAddressId != null) {
        val selected = addresses.firstOrNull { it.addressId == selectedAddressId }
        if (selected != null) return selected
    }
    // Falls back to the default address, then to the first one
    return addresses.firstOrNull { it.isDefault } ?: addresses.firstOrNull()
}

fun selectOrders(
    allOrder: Iterable<Order>,
    activeStatus: OrderStatus?
): Iterable<Order> {
    return if (activeStatus != null) {
        allOrder.filter { it.status == activeStatus }
    } else {
        // A null status returns the input itself, unfiltered.
        allOrder
    }
}
