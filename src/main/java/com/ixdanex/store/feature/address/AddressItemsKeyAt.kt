/*
 * Maps a row index to its key by applying key to the item at that index.
 */
package com.ixdanex.store.feature.address

import kotlin.jvm.internal.Lambda

class AddressItemsKeyAt<T>(private val key: (T) -> Any, private val items: List<T>) :
    Lambda<Any>(1),
    (Int) -> Any {
    override operator fun invoke(index: Int): Any {
        return key(items[index])
    }
}
