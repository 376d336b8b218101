/*
 * Suspends while a Snackbar shows the fixed 已使用 notice.
 */
package com.ixdanex.store.feature.coupon

import androidx.compose.material3.SnackbarHostState

/** "已使用"提示 Snackbar */
private suspend fun showUsedSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("已使用")
}
