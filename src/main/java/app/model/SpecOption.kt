/*
 * Spec option text with price and originalPrice, both nullable Doubles.
 */
package app.model

data class SpecOption(
    val text: String,
    val price: Double?,
    val originalPrice: Double?,
)
