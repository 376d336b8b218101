/*
 * Looks up the item at an index and returns its content type.
 */
package com.ixdanex.store.feature.lottery

class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(i: Int) = contentType(items[i])
}
