/*
 * Adds TitleSection for the given product as one lazy-list item.
 */
package com.ixdanex.store.feature.detail

import androidx.compose.foundation.lazy.LazyListScope
import com.ixdanex.store.data.model.Product

fun LazyListScope.ProductDetailTitleItem(product: Product) =
    item { TitleSection(product = product) }
