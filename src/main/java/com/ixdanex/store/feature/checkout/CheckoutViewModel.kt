/*
 * Works out checkout totals from the cart, address, coupon and points repositories and places the
 * order. Each figure is a StateFlow built from the one before it: selected items give the amount,
 * the coupon gives the discount, and points are then deducted to reach the payable total. Every
 * flow is shared with WhileSubscribed(5_000), so it stops five seconds after its last collector
 * leaves. The flows start from the repositories' current values, so screens can read them before
 * any collection has happened.
 */
package com.ixdanex.store.feature.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdanex.store.data.model.Address
import com.ixdanex.store.data.model.CouponStatus
import com.ixdanex.store.data.model.Order
import com.ixdanex.store.data.model.unitPrice
import com.ixdanex.store.data.repository.AuthRepository
import com.ixdanex.store.data.repository.CartRepository
import com.ixdanex.store.data.repository.CouponRepository
import com.ixdanex.store.data.repository.OrderRepository
import com.ixdanex.store.data.repository.UserRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.math.floor
import kotlin.math.min

class CheckoutViewModel : ViewModel() {
    val selectedItems = CartRepository.items
        .map { list -> list.filter { it.selected } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), CartRepository.selectedItems)

    /**
     * Adds unit price for the chosen specs times quantity over the selected items only, e.g.
     * 12.5×2 + 10×1 = 35.0.
     */
    val amount = CartRepository.items
        .map { list -> list.filter { it.selected }.sumOf { it.product.unitPrice(it.selectedSpecs) * it.quantity } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), CartRepository.selectedAmount)

    // Chosen address, else the default one, else the first one.
    val address = combine(
        UserRepository.addresses,
        UserRepository.selectedAddressId,
    ) { addresses, selectedId ->
        selectedId?.let { id -> addresses.firstOrNull { it.id == id } }
            ?: addresses.firstOrNull { it.isDefault }
            ?: addresses.firstOrNull()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), UserRepository.checkoutAddress)

    /**
     * Collapsed to a set of category ids so the coupon check below sees each category once.
     */
    private val selectedCategoryIds = CartRepository.items
        .map { list -> list.filter { it.selected }.map { it.product.categoryId }.toSet() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptySet())

    // The chosen coupon only counts while it is available and fits the selected categories.
    val selectedCoupon = combine(
        CouponRepository.coupons,
        CouponRepository.selectedCouponId,
        selectedCategoryIds,
    ) { coupons, selectedId, categoryIds ->
        selectedId?.let { id ->
            coupons.firstOrNull {
                // A mismatch only makes the result null and leaves the stored id as it is, so the
                // coupon comes back if the selection fits it again.
                it.id == id &&
                    it.status == CouponStatus.AVAILABLE &&
                    it.appliesTo(categoryIds)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * The discount applies only once the threshold is reached and never exceeds the amount, e.g.
     * 20 off over 100 gives 0.0 for 99 and 20.0 for 150.
     */
    val discount = combine(selectedCoupon, amount) { coupon, amt ->
        if (coupon != null && amt >= coupon.threshold) coupon.amount.coerceAtMost(amt) else 0.0
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0.0)

    /**
     * Clamped so that later point maths never sees a negative base.
     */
    private val payableBeforePoints = combine(amount, discount) { amt, disc -> (amt - disc).coerceAtLeast(0.0) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0.0)

    /**
     * A signed-out user counts as having zero points.
     */
    val pointsAvailable = AuthRepository.currentUser
        .map { it?.points ?: 0 }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AuthRepository.currentUser.value?.points ?: 0)

    /**
     * Kept private so callers change it only through toggleUsePoints and placeOrder.
     */
    private val _usePoints = MutableStateFlow(false)
    val usePoints: StateFlow<Boolean> = _usePoints.asStateFlow()

    /**
     * The amount of yuan each point is worth, taken from the current points rules.
     */
    val pointsRate = AuthRepository.pointsRules
        .map { it.deductYuanPerPoint }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AuthRepository.pointsRules.value.deductYuanPerPoint)

    // Uses whole points only, never more than the points held or the amount still payable.
    val pointsDeduction = combine(pointsAvailable, payableBeforePoints, pointsRate, usePoints) { available, beforePoints, rate, use ->
        if (!use || available <= 0 || rate <= 0.0) 0.0
        else (min(available.toDouble(), floor(beforePoints / rate)) * rate).coerceAtLeast(0.0)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0.0)

    /**
     * Example: with 35.0 before points, a rate of 0.01 and 1000 points held, floor(3500) is capped
     * at 1000, so 10.0 is deducted and 25.0 is payable.
     */
    val payable = combine(payableBeforePoints, pointsDeduction) { before, deduction -> (before - deduction).coerceAtLeast(0.0) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0.0)

    /**
     * Turning the option on does nothing while the user holds no points.
     */
    fun toggleUsePoints(enabled: Boolean) { _usePoints.value = enabled && pointsAvailable.value > 0 }

    /**
     * Only the coupon id and the points flag are sent, so the repository works out its own totals.
     * On success the coupon choice and the points toggle are reset for the next checkout.
     */
    fun placeOrder(address: Address, remark: String, onSuccess: (Order) -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch {
            try {
                val order = OrderRepository.createOrder(address, selectedCoupon.value?.id, usePoints.value, remark)
                CouponRepository.selectCoupon(null)
                _usePoints.value = false
                onSuccess(order)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Falls back to fixed text when the exception has no message.
                onError(e.message ?: "下单失败，请重试")
            }
        }
    }

}
