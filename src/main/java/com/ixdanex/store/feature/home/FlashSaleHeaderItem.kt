/*
 * Produces the flash-sale section header as a lazy-grid item, with a countdown pill for the sale
 * as a whole.
 */
package com.ixdanex.store.feature.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ixdanex.store.ui.components.SectionHeader

/**
 * The pill shows minLeft minus elapsed, clamped at zero: 30 left with 45 elapsed shows 0, not -15.
 */
internal fun FlashSaleHeaderItem(minLeft: Long, elapsed: MutableState<Long>): @Composable LazyGridItemScope.() -> Unit = {
    SectionHeader(
        title = "限时秒杀",
        tag = "今日特惠",
    ) { CountdownPill(remainingSeconds = (minLeft - elapsed.value).coerceAtLeast(0L)) }
}
