/*
 * Shows the no-coupon row as selected when no id is chosen, and clicking it picks null.
 */
package com.ixdanex.store.feature.coupon

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable private fun LazyItemScope.NoCouponRow(
    selectedId: String?,
    onPicked: (String?) -> Unit,
) {
    NoCouponRow(selected = selectedId == null, onClick = { onPicked(null) })
}
