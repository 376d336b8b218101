/*
 * Adds the product gallery as one lazy-list item, passing the back callback through unchanged.
 */
package com.ixdanex.store.feature.detail

import androidx.compose.foundation.lazy.LazyListScope
import com.ixdanex.store.data.model.Product

fun LazyListScope.ProductDetailGalleryItem(product: Product, onBack: () -> Unit) {
    item {
        ProductGallery(product = product, onBack = onBack)
    }
}
