/*
 * Suspends while a Snackbar reports whether a coupon claim succeeded or failed.
 */
package com.ixdanex.store.feature.coupon

import androidx.compose.material3.SnackbarHostState

/** 领取结果 Snackbar 文案 */
internal suspend fun showClaimResult(
    snackbarHostState: SnackbarHostState,
    ok: Boolean,
) {
    snackbarHostState.showSnackbar(if (ok) "领取成功，可在「可用」中查看" else "领取失败")
}
