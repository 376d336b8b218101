/*
 * Maps an index to the content type of the coupon there; an index outside items throws.
 */
package com.ixdanex.store.feature.coupon

import com.ixdanex.store.data.model.Coupon

/** Index to list content-type. */
internal class ItemContentTypeAtPicker(
    private val contentType: (Any?) -> Any?,
    private val items: List<Coupon>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
