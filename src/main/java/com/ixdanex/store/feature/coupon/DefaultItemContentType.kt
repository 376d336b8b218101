/*
 * Returns null as the content type for any argument, ignoring its input.
 */
package com.ixdanex.store.feature.coupon

internal object DefaultItemContentType : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? = null
}
