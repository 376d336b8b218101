/*
 * Maps an index to the key of the item at that index.
 */
package com.ixdanex.store.feature.home

private class ItemKeyLambda(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override fun invoke(index: Int) = key(items[index])
}
