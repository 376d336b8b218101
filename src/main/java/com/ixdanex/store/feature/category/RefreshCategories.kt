/*
 * Raises the refreshing flag around vm.refresh and lowers it even if that refresh throws.
 */
package com.ixdanex.store.feature.category

import androidx.compose.runtime.MutableState

internal suspend fun refreshCategories(refreshing: MutableState<Boolean>, vm: CategoryViewModel) {
    refreshing.value = true
    runCatching { vm.refresh() }
    refreshing.value = false
}
