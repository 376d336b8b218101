/*
 * Returns null as the key for every status entry, whatever its value.
 */
package com.ixdanex.store.feature.orders

object StatusChipsKeyDefault : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
