/*
 * Holds one cart row; quantity and selected change in place.
 */
package com.ixdanex.store.data.model

data class CartItem(
    val product: Product,
    // 该行所选的规格组合
    val selectedSpecs: Map<String, String>,
    var quantity: Int,
    var selected: Boolean,
)
