/*
 * Returns null as the key for every item, whatever the item is.
 */
package com.ixdanex.store.feature.orders

object OrderItemsKeyDefault : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
