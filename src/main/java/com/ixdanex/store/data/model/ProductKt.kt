/*
 * Extensions work out a product's current and original price for a chosen set of spec options,
 * keyed by group name to option text. Each one starts from the product's own price, walks specs in
 * order, and lets every matched option's price replace the running value, so the last matching
 * group wins.
 */
@file:JvmName("ProductKt")

package com.ixdanex.store.data.model

fun Product.unitPrice(selectedSpecs: Map<String, String>): Double {
    var price = this.price
    for (group in specs) {
        val selectedText = selectedSpecs[group.name] ?: continue
        // Text that matches no option leaves the value unchanged; if several options share a text,
        // the first one is used.
        val option = group.options.firstOrNull { it.text == selectedText }
        option?.price?.let { price = it }
    }
    return price
}

fun Product.originalUnitPrice(selectedSpecs: Map<String, String>): Double {
    var originalPrice = this.originalPrice
    for (group in specs) {
        val selectedText = selectedSpecs[group.name] ?: continue
        val option = group.options.firstOrNull { it.text == selectedText }
        option?.originalPrice?.let { originalPrice = it }
    }
    return originalPrice
}
