/*
 * Lists four sort choices, each paired with a fixed label string.
 */
package com.ixdanex.store.data.repository

enum class SortOption(val label: String) {
    DEFAULT("综合"),
    SALES("销量"),
    PRICE_ASC("价格↑"),
    PRICE_DESC("价格↓")
}
