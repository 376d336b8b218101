/*
 * Draws a ProductCard for the grid item at an index, building its ProductClickAction and
 * AddToCartAction from that product.
 */
package com.ixdanex.store.feature.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.ixdanex.store.data.model.Product
import com.ixdanex.store.ui.components.ProductCard

private class ProductItemContent(
    private val items: List<Any?>,
    private val onProductClick: (String) -> Unit,
) {
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        // Throws ClassCastException if the element at index is null or not a Product.
        val product = items[index] as Product
        ProductCard(
            product = product,
            onClick = ProductClickAction(product, onProductClick),
            onOrder = AddToCartAction(product),
        )
    }
}
