/*
 * Builds a click handler that adds the product to the cart, preselecting each spec's first option,
 * or empty text when it has none.
 */
package com.ixdanex.store.feature.home

import com.ixdanex.store.data.model.Product
import com.ixdanex.store.data.repository.CartRepository

internal fun AddToCartAction(product: Product): () -> Unit = {
    CartRepository.add(product = product, selectedSpecs = product.specs.associate { it.name to (it.options.firstOrNull()?.text ?: "") })
}
