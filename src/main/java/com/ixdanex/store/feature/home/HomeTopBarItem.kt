/*
 * Wraps the home top bar, with its cart badge count and cart click handler, as a lazy-grid item.
 */
package com.ixdanex.store.feature.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal fun HomeTopBarItem(cartCount: Int, onCartClick: () -> Unit): @Composable LazyGridItemScope.() -> Unit = {
    HomeTopBar(cartCount = cartCount, onCartClick = onCartClick)
}
