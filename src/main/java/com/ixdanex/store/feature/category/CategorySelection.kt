/*
 * Holds one process-wide pending category id as a state flow. request stores an id and consume
 * resets it to null, and a later request overwrites any id that has not been consumed.
 */
package com.ixdanex.store.feature.category

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

public object CategorySelection {
    private val _pendingCategoryId: MutableStateFlow<String?>

    public val pendingCategoryId: StateFlow<String?>

    public fun request(categoryId: String) {
        _pendingCategoryId.value = categoryId
    }

    public fun consume() {
        _pendingCategoryId.value = null
    }

    init {
        _pendingCategoryId = MutableStateFlow(null)
        this.pendingCategoryId = _pendingCategoryId.asStateFlow()
    }
}
