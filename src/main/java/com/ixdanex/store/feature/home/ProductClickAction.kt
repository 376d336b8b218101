/*
 * Builds a no-argument click handler that reports the product's id to onProductClick.
 */
package com.ixdanex.store.feature.home

import com.ixdanex.store.data.model.Product

internal fun ProductClickAction(product: Product, onProductClick: (String) -> Unit): () -> Unit = { onProductClick(product.id) }
