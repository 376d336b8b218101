/*
 * Acts as a lazy list's item-content lambda, giving each coupon card a use callback that marks
 * that coupon used and shows a snackbar.
 */
package com.ixdanex.store.feature.coupon

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ixdanex.store.data.model.Coupon
import kotlinx.coroutines.CoroutineScope

/** Builds each item's content; holds the list, scope and snackbar host. */
internal class CouponItemContentWithAction(
    private val items: List<Coupon>,
    private val couponScope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val coupon = items[index]
        // Keyed on coupon and scope so recomposition reuses one action; a changed snackbar host
        // alone keeps the old action.
        val onUse = remember(coupon, couponScope) {
            CouponUseAction(coupon, couponScope, snackbarHostState)
        }
        CouponCard(coupon, onUse = onUse)
    }
}
