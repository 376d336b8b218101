/*
 * Holds the lottery screen state; all fields have defaults.
 */
package com.ixdanex.store.feature.lottery

import com.ixdanex.store.data.model.LotteryInfo
import com.ixdanex.store.data.model.LotteryResult

data class LotteryUiState(
    val loading: Boolean = false,
    val info: LotteryInfo? = null,
    val error: String? = null,
    val drawing: Boolean = false,
    val highlightIndex: Int = -1,
    val lastResult: LotteryResult? = null
)
