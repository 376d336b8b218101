/*
 * Turns an item-based content type function into an index-based one; an index outside items
 * throws.
 */
package com.ixdanex.store.feature.home

private class ItemContentTypeLambda(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
