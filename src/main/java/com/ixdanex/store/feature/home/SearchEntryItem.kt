/*
 * Wraps the search entry as a lazy-grid item that forwards its click to onSearchClick.
 */
package com.ixdanex.store.feature.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal fun SearchEntryItem(onSearchClick: () -> Unit): @Composable LazyGridItemScope.() -> Unit = {
    SearchEntry(onClick = onSearchClick)
}
