/*
 * Computes a grid span for a position by handing the span scope, the position and the item stored
 * there to the supplied function.
 */
package com.ixdanex.store.feature.lottery

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class IndexedItemSpanLambda(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, position: Int) = span(scope, position, items[position])
}
