/*
 * Serves as a no-argument click callback that records the coupon as used in CouponRepository and
 * then shows a snackbar.
 */
package com.ixdanex.store.feature.coupon

import androidx.compose.material3.SnackbarHostState
import com.ixdanex.store.data.model.Coupon
import com.ixdanex.store.data.repository.CouponRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Marks the coupon used and shows a snackbar. */
internal class CouponUseAction(
    private val coupon: Coupon,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        CouponRepository.markUsed(coupon.id)
        // showSnackbar suspends, so it is launched in the scope; markUsed above has already run
        // synchronously.
        scope.launch { snackbarHostState.showSnackbar("已使用优惠券") }
    }
}
