/*
 * Returns null for any argument; the value it receives is ignored.
 */
package com.ixdanex.store.feature.coupon

internal object DefaultPickerItemKey : (Any?) -> Any? {
    override fun invoke(type: Any?): Any? = null
}
