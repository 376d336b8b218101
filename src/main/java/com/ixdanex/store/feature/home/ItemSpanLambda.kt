/*
 * Adapts an item-based span function to an index-based one by looking up items[index] and passing
 * the span scope through.
 */
package com.ixdanex.store.feature.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class ItemSpanLambda(
    private val span: Function2<LazyGridItemSpanScope, Any?, GridItemSpan>,
    private val items: List<Any?>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(
        span: LazyGridItemSpanScope,
        index: Int,
    ) = this.span(span, items[index])
}
