/*
 * Derives cart summary figures from the repository's shared item list, each a StateFlow mapped
 * from the same items and seeded with the repository's current value until the first mapped
 * emission.
 */
package com.ixdanex.store.feature.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdanex.store.data.model.CartItem
import com.ixdanex.store.data.model.unitPrice
import com.ixdanex.store.data.repository.CartRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class CartViewModel : ViewModel() {
    val items: StateFlow<List<CartItem>> = CartRepository.items

    /**
     * WhileSubscribed(5_000) keeps the mapping running five seconds after the last collector
     * leaves.
     */
    val totalQuantity: StateFlow<Int> = items
        .map { cartItems -> cartItems.sumOf { it.quantity } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), CartRepository.totalQuantity)

    val selectedQuantity: StateFlow<Int> = items
        .map { cartItems -> cartItems.filter { it.selected }.sumOf { it.quantity } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), CartRepository.selectedQuantity)

    /**
     * Each selected line adds spec-based unit price times quantity, e.g. 3.5 x 2 plus 10.0 x 1
     * gives 17.0.
     */
    val selectedAmount: StateFlow<Double> = items
        .map { cartItems -> cartItems.filter { it.selected }.sumOf { it.product.unitPrice(it.selectedSpecs) * it.quantity } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), CartRepository.selectedAmount)

    /**
     * An empty cart gives false, since all() alone is true for an empty list.
     */
    val allSelected: StateFlow<Boolean> = items
        .map { cartItems -> cartItems.isNotEmpty() && cartItems.all { it.selected } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), CartRepository.allSelected)
}
