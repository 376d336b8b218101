/*
 * Lays out one chip per TabItem in a full-width row and reports a tap as that item's status,
 * leaving the selection itself to the caller.
 */
package com.ixdanex.store.feature.coupon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ixdanex.store.data.model.CouponStatus
import com.ixdanex.store.ui.components.AppChip
import com.ixdanex.store.ui.theme.Dimens

/** 状态页签的一项：状态 + 文案。 */
internal data class TabItem(val status: CouponStatus, val label: String)

/** 状态页签：每项一个 chip，只有当前状态显示为选中。 */
@Composable
internal fun StatusTabBar(
    items: List<TabItem>,
    selected: CouponStatus,
    onSelect: (CouponStatus) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.gap8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selection is by status equality: two items sharing a status both show selected, and none
        // does if selected matches no item.
        items.forEach { item ->
            AppChip(item.label, item.status == selected, { onSelect(item.status) })
        }
    }
}
