package com.ixdanex.store.feature.coupon

import androidx.compose.material3.SnackbarHostState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 领取结果回调：在 scope 中弹出结果 Snackbar。
 */
internal fun claimResultHandler(
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
): (Boolean) -> Unit = { ok ->
    scope.launch { showClaimResult(snackbarHostState, ok) }
}
