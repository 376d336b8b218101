/*
 * Runs one payment attempt and branches on the PayOutcome that runPayment returns. The shared
 * isPaying state lets the caller's UI show progress, and results are reported through the snackbar
 * host.
 */
package com.ixdanex.store.feature.payment

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.ixdanex.store.data.payment.PayChannel
import com.ixdanex.store.data.repository.AuthRepository
import com.ixdanex.store.data.repository.OrderRepository

/**
 * 真正发起支付：调协议层 [runPayment]，成功时刷新订单与用户后提示并触发 [onPaid]，
 * 否则提示返回的文案。支付期间 [isPaying] 置为 true。
 */
suspend fun submitPayment(
    context: Context,
    orderId: String,
    channel: PayChannel,
    snackbarHostState: SnackbarHostState,
    onPaid: () -> Unit,
    isPaying: MutableState<Boolean>
) {
    // Set before the suspending runPayment call, so the UI shows the paying state for the whole
    // attempt.
    isPaying.value = true
    when (val outcome = runPayment(context, orderId, channel)) {
        is PayOutcome.Paid -> {
            // 刷新失败不影响主路径
            runCatching { OrderRepository.refresh() }
            // runCatching drops any refresh error, so a failed refresh still ends on the success
            // path.
            runCatching { AuthRepository.refreshUser() }
            // Cleared before showSnackbar, which suspends until the snackbar is dismissed, so the
            // button is usable again while the message shows.
            isPaying.value = false
            snackbarHostState.showSnackbar("支付成功")
            // Runs only after the success snackbar is dismissed or times out.
            onPaid()
        }
        is PayOutcome.Message -> {
            isPaying.value = false
            snackbarHostState.showSnackbar(outcome.text)
        }
    }
}
