/*
 * One order item: product id, display name, chosen spec text, price and quantity.
 */
package app.model

data class OrderLine(
    val productId: String,
    val name: String,
    val imageKeyword: String,
    val specText: String,
    val price: Double,
    val quantity: Int
)
