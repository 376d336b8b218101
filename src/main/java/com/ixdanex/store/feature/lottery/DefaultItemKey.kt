/*
 * A function object that ignores its argument and always returns null.
 */
package com.ixdanex.store.feature.lottery

object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
