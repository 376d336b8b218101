/*
 * Renders a horizontal row of chips, one per CouponStatus, backed by a shared MutableState.
 * Reading the state highlights the matching chip, and clicking a chip writes its status back,
 * which recomposes every reader of selectedTab.
 */
package app.coupon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model.CouponStatus
import app.ui.components.ChipComponents
import ui.theme.Dimens

internal class TabRowContent(
    private val selectedTab: MutableState<CouponStatus>,
) {
    /**
     * As a LazyItemScope extension, this can only be called inside a lazy list item.
     */
    @Composable
    fun LazyItemScope.Content() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
            verticalAlignment = Alignment.Top,
        ) {
            // Chips follow the enum's declaration order, and exactly one is selected because
            // selectedTab always holds a non-null status.
            CouponStatus.values().forEach { tab ->
                ChipComponents.Chip(text = tab.label, selected = tab == selectedTab.value, onClick = { selectedTab.value = tab })
            }
        }
    }
}
