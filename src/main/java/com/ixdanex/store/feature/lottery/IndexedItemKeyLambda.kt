/*
 * Builds a key for a position from that position and its item.
 */
package com.ixdanex.store.feature.lottery

class IndexedItemKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(position: Int) = key(position, items[position])
}
