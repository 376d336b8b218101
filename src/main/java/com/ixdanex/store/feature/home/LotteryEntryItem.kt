/*
 * Wraps the lottery entry as a lazy-grid item that forwards its click to onLotteryClick.
 */
package com.ixdanex.store.feature.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal fun LotteryEntryItem(onLotteryClick: () -> Unit): @Composable LazyGridItemScope.() -> Unit = {
    LotteryEntry(onClick = onLotteryClick)
}
