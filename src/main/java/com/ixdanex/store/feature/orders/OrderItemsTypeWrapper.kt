/*
 * Turns a content-type function over items into one looked up by index in items.
 */
package com.ixdanex.store.feature.orders

class OrderItemsTypeWrapper(
    private val itemContentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = itemContentType(items[index])
}
