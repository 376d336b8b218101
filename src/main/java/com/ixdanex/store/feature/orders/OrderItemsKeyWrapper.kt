/*
 * Turns a key function over items into one looked up by index, and an out-of-range index throws.
 */
package com.ixdanex.store.feature.orders

class OrderItemsKeyWrapper(
    private val itemsKey: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = itemsKey(items[index])
}
