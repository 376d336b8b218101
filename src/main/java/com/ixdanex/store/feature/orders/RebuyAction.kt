/*
 * Adds every line of a past order back into the cart, then shows a single message saying so.
 */
package com.ixdanex.store.feature.orders

import com.ixdanex.store.data.model.Order
import com.ixdanex.store.data.repository.CartRepository
import com.ixdanex.store.data.repository.ProductRepository

internal class RebuyAction(
    private val order: Order,
    private val showMessage: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // A line whose product id is no longer found is skipped. The message is still shown even
        // if every line was skipped.
        order.lines.forEach { line ->
            val product = ProductRepository.productById(line.productId) ?: return@forEach
            // Spec values are matched to the product's spec groups by position
            val specs = line.specText
                .takeIf { it.isNotBlank() }
                ?.split(" / ")
                ?.mapIndexedNotNull { index, value ->
                    product.specs.getOrNull(index)?.name?.to(value)
                }
                ?.toMap()
                .orEmpty()
            // Spec values are paired with spec group names by position. For example, "Red / XL"
            // with groups Color and Size gives Color=Red and Size=XL. Values beyond the last group
            // are dropped, and blank text gives an empty map.
            CartRepository.add(product, specs, line.quantity)
        }
        showMessage("已为您重新加入购物车")
    }
}
