/*
 * Publishes the wished products as a StateFlow; the emitted ids are ignored, and each change only
 * triggers a fresh repository lookup.
 */
package com.ixdanex.store.feature.wishlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixdanex.store.data.model.Product
import com.ixdanex.store.data.repository.WishlistRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class WishlistViewModel : ViewModel() {
    // Re-reads the wished products whenever the set of wished ids changes.
    val wished: StateFlow<List<Product>> = WishlistRepository.ids
        .map { WishlistRepository.getWishedProducts() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = WishlistRepository.getWishedProducts()
        )
}
