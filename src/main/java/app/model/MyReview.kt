/*
 * A review the user wrote for one product, with its follow-up text.
 */
package app.model

data class MyReview(
    val id: String,
    val productId: String,
    val rating: Int,
    val content: String,
    val followContent: String
)
