/*
 * Hands the UI the repository's shared coupon list as a read-only StateFlow, keeping no state of
 * its own.
 */
package com.ixdanex.store.feature.coupon

import androidx.lifecycle.ViewModel
import com.ixdanex.store.data.model.Coupon
import com.ixdanex.store.data.repository.CouponRepository
import kotlinx.coroutines.flow.StateFlow

class CouponViewModel : ViewModel() {
    val coupons: StateFlow<List<Coupon>> = CouponRepository.coupons
}
