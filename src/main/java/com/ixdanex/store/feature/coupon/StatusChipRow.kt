/*
 * Draws a full-width row with one chip per CouponStatus value. The chip equal to the shared
 * selectedStatus state is highlighted, and tapping a chip writes its status into that state.
 */
package com.ixdanex.store.feature.coupon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ixdanex.store.data.model.CouponStatus
import com.ixdanex.store.ui.components.AppChip
import com.ixdanex.store.ui.theme.Dimens

@Composable
private fun LazyItemScope.StatusChipRow(selectedStatus: MutableState<CouponStatus>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.gap8),
        verticalAlignment = Alignment.Top
    ) {
        // Chips follow CouponStatus declaration order. Because selectedStatus is a MutableState, a
        // tap recomposes its readers and moves the highlight to the tapped chip.
        CouponStatus.values().forEach { status ->
            AppChip(
                status.label,
                status == selectedStatus.value,
                { selectedStatus.value = status }
            )
        }
    }
}
