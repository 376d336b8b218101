/*
 * Renders the lottery record at a grid index as a row through RecordRow; the index must lie within
 * the record list.
 */
package com.ixdanex.store.feature.lottery

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.ixdanex.store.data.model.LotteryRecord

class RecordItemContent(private val items: List<LotteryRecord>) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val record = items[index]
        RecordRow(record)
    }
}
