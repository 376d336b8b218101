/*
 * Adds PriceCard as one lazy-list item, handing it the product and the current spec selections
 * unchanged.
 */
package com.ixdanex.store.feature.detail

import androidx.compose.foundation.lazy.LazyListScope
import com.ixdanex.store.data.model.Product

fun LazyListScope.ProductDetailPriceCardItem(product: Product, selectedSpecs: Map<String, String>) =
    item { PriceCard(product, selectedSpecs) }
