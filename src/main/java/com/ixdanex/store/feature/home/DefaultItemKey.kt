/*
 * A key function that ignores its item and always returns null.
 */
package com.ixdanex.store.feature.home

private object DefaultItemKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?) = null
}
