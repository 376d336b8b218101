/*
 * Acts as a lazy list's item-content lambda, turning each index into a coupon card whose content
 * is built from the shared coroutine scope and snackbar host.
 */
package com.ixdanex.store.feature.coupon

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.ixdanex.store.data.model.Coupon
import kotlinx.coroutines.CoroutineScope

/** Builds each item's content; holds the list, scope and snackbar host. */
internal class CouponItemContent(
    private val items: List<Coupon>,
    private val couponScope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie inside items or the lookup throws; the LazyItemScope receiver goes
        // unused.
        val coupon = items[index]
        CouponCard(coupon, content = CouponCardContent(coupon, couponScope, snackbarHostState))
    }
}
