/*
 * Key function that returns null for every item it is given.
 */
package com.ixdanex.store.feature.address

import kotlin.jvm.internal.Lambda

object AddressItemsDefaultKey : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
