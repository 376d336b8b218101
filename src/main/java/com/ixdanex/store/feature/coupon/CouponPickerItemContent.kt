/*
 * Acts as a lazy list's item-content lambda for a coupon picker, deciding for each card whether it
 * can be picked and whether it is the current selection.
 */
package com.ixdanex.store.feature.coupon

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.ixdanex.store.data.model.Coupon
import com.ixdanex.store.data.model.CouponStatus
import com.ixdanex.store.data.repository.CartRepository

/** Builds each item's content; holds the list, the pick callback and the selected-id state. */
internal class CouponPickerItemContent(
    private val items: List<Coupon>,
    private val onPicked: (Coupon) -> Unit,
    private val selectedIdState: State<String?>,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val coupon = items[index]
        // Example: threshold 100 with selectedAmount 80 gives false, so the card is not selectable
        // even when AVAILABLE; an equal amount passes.
        val available = coupon.status == CouponStatus.AVAILABLE &&
            coupon.threshold <= CartRepository.selectedAmount
        // Reading the State value inside the composable makes the card recompose when the
        // selection changes.
        val isSelected = selectedIdState.value == coupon.id
        val onClick = remember(available, onPicked, coupon) {
            CouponPickAction(available, onPicked, coupon)
        }
        CouponCard(
            coupon = coupon,
            isPicker = true,
            selectable = available,
            isSelected = isSelected,
            onUse = onClick,
        )
    }
}
