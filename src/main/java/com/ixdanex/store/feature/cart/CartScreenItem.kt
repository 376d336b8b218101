/*
 * Renders one cart entry in a lazy list through CartRow, passing a click callback that reports the
 * entry's product id and is remembered per callback and item.
 */
package com.ixdanex.store.feature.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ixdanex.store.data.model.CartItem

@Composable
fun LazyItemScope.CartScreenItem(
    item: CartItem,
    onProductClick: (String) -> Unit
) {
    CartRow(
        item,
        remember(onProductClick, item) { { onProductClick(item.product.id) } }
    )
}
