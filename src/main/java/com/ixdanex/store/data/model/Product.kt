/*
 * Immutable product record holding pricing, sales and rating figures, spec groups, parameters,
 * image keywords and reviews; flash-sale fields default to off with zero seconds left.
 */
package com.ixdanex.store.data.model

data class Product(
    val id: String,
    val categoryId: String,
    val subCategoryId: String,
    val name: String,
    val subtitle: String,
    val price: Double,
    val originalPrice: Double,
    val rating: Double,
    val sold: Int,
    val tags: List<String>,
    val specs: List<SpecGroup>,
    val params: Map<String, String>,
    val imageKeyword: String,
    val galleryKeywords: List<String>,
    val reviews: List<Review>,
    val flashSale: Boolean = false,
    val flashLeftSeconds: Long = 0L
) {
    /**
     * Price as a whole percentage of originalPrice, truncated toward zero: 79.9 against 100.0
     * gives 79, and a zero or negative originalPrice yields 100 without dividing.
     */
    val discountPercent: Int
        get() = if (originalPrice <= 0) 100
        else ((price / originalPrice) * 100).toInt()
}
