/*
 * Row click lambda that forwards the coupon id to onPicked only if usable.
 */
package com.ixdanex.store.feature.coupon

import com.ixdanex.store.data.model.Coupon

/** 点击券条目：仅可用时回传券 id */
private fun pickAction(
    usable: Boolean,
    onPicked: (String?) -> Unit,
    coupon: Coupon,
): () -> Unit = {
    if (usable) {
        onPicked(coupon.id)
    }
}
