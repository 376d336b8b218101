/*
 * Draws one of three header items, chosen by variant. Each reads its data from stateValue and
 * sends its clicks to onItemClick.
 */
package app.coupon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.components.BannerPager
import app.ui.screen.CategoryKingKong

class ListItemContent(
    private val variant: Int,
    private val onItemClick: (Any?) -> Unit,
    private val stateValue: State<*>,
) {
    @Composable
    fun Content() {
        when (variant) {
            // Clicking this row reports null, which is the value that marks it as selected.
            0 -> CouponComposables.NoCouponRow(
                selected = stateValue.value == null,
                onClick = { onItemClick(null) },
            )
            // These casts are unchecked, so the wrong data type fails only when an element is
            // read.
            1 -> BannerPager(
                banners = stateValue.value as List<Banner>,
                onBannerClick = { onItemClick(it) },
            )
            else -> CategoryKingKong(
                categories = stateValue.value as List<Category>,
                onCategoryClick = onItemClick,
            )
        }
    }
}
