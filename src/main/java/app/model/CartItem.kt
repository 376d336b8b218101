/*
 * One cart line: a product with a map of selected specs, a quantity and a selection flag.
 */
package app.model

data class CartItem(
    val product: Product,
    val selectedSpecs: Map<String, String>,
    val quantity: Int,
    val selected: Boolean,
)
