/*
 * Produces a lazy-grid item holding a horizontal row of flash-sale cards, one per product in the
 * flashSale state. Each card counts down from its product's own flashLeftSeconds, less the same
 * elapsed counter the header uses. A click passes the product id up through onProductClick.
 */
package com.ixdanex.store.feature.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixdanex.store.data.model.Product
import com.ixdanex.store.ui.theme.Dimens

internal fun FlashSaleRow(flashSale: State<List<Product>>, onProductClick: (String) -> Unit, elapsed: MutableState<Long>): @Composable LazyGridItemScope.() -> Unit = {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(Dimens.gap12)) {
        // The size and each product are read from flashSale.value, so a new list rebuilds the row.
        items(flashSale.value.size) { index ->
            val product = flashSale.value[index]
            // Remaining time is clamped at zero: 120 left with 150 elapsed shows 0.
            FlashSaleCard(
                product = product,
                remainingSeconds = (product.flashLeftSeconds - elapsed.value).coerceAtLeast(0L),
                onClick = { onProductClick(product.id) },
            )
        }
    }
}
