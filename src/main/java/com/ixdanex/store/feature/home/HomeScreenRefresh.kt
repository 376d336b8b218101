package com.ixdanex.store.feature.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Sets the flag before calling refresh so the indicator stays on for the whole call.
 */
internal fun HomeScreenRefresh(refreshing: MutableState<Boolean>, vm: HomeViewModel): suspend (CoroutineScope) -> Unit {
    return {
        refreshing.value = true
        // Refresh failures are ignored; the indicator is always cleared afterwards.
        runCatching { vm.refresh() }
        refreshing.value = false
    }
}
