/*
 * Wraps a SnackbarHostState so callers can show one fixed message.
 */
package com.ixdanex.store.feature.detail

import androidx.compose.material3.SnackbarHostState

class SnackbarCoroutine(private val snackbarHostState: SnackbarHostState) {
    /**
     * Must run in a coroutine, since showSnackbar suspends until the snackbar goes away.
     */
    suspend fun show() { snackbarHostState.showSnackbar("已加入购物车") }
}
