/*
 * Returns the key function's result for the item at an index.
 */
package com.ixdanex.store.feature.lottery

class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(i: Int) = key(items[i])
}
