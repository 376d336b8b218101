/*
 * A catalog product with its pricing, specs, params, image keywords, reviews, flash-sale flag and
 * countdown, and member pricing.
 */
package app.model

/**
 * memberPrice, memberSave, memberRate and stock are nullable, so any code reading them has to
 * handle null, while the other numeric fields are never null.
 */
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
    val detailImages: List<String>,
    val reviews: List<Review>,
    val flashSale: Boolean,
    val flashLeftSeconds: Long,
    val memberPrice: Double?,
    val memberSave: Double?,
    val memberRate: Double?,
    val memberLevel: String,
    val memberLevelName: String,
    val stock: Int?,
    val reviewCount: Int,
    val goodRate: Double,
)
