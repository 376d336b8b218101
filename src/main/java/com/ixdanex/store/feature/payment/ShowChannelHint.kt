/*
 * Shows the given channel's hint in a snackbar.
 */
package com.ixdanex.store.feature.payment

import androidx.compose.material3.SnackbarHostState
import com.ixdanex.store.data.payment.PayChannel

internal suspend fun showChannelHint(snackbarHostState: SnackbarHostState, channel: PayChannel) {
    // A blank or whitespace-only hint falls back to the fixed unavailable notice.
    snackbarHostState.showSnackbar(channel.hint.ifBlank { "该支付方式暂不可用" })
}
