/*
 * Counts the shared value down by one each second until it is zero or below.
 */
package app.payment

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

private suspend fun countdownTicker(countdown: MutableIntState) {
    while (countdown.intValue > 0) {
        delay(1_000L)
        countdown.intValue -= 1
    }
}
