/*
 * Maps a row index to the content type of items[index] by applying contentType to it.
 */
package com.ixdanex.store.feature.address

import kotlin.jvm.internal.Lambda

class AddressItemsContentTypeAt<T>(private val contentType: (T) -> Any?, private val items: List<T>) :
    Lambda<Any?>(1),
    (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
