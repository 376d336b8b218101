package app.model

/**
 * Unit price of [product] with [selectedSpecs]: each selected option that carries a price replaces
 * the running price, so the last matching group wins; without one the base price stays.
 */
fun selectedPrice(product: Product, selectedSpecs: Map<String, String>): Double {
    var price = product.price
    for (group in product.specs) {
        val selectedText = selectedSpecs[group.name] ?: continue
        group.options.firstOrNull { it.text == selectedText }?.price?.let { price = it }
    }
    return price
}
