package app.shop

/**
 * 评价输入
 */
data class ReviewInput(
    val productId: String,
    val rating: Int,
    val content: String,
    val images: List<String>
)
