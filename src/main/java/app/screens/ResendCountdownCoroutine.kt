/*
 * Waits one second and lowers a positive countdown by one; a countdown at zero or below is left
 * unchanged.
 */
package app.screens

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

suspend fun resendCountdown(countdown: MutableState<Int>) {
    if (countdown.value > 0) {
        delay(1000L)
        // The value is read again after the delay, so any change made while waiting is included.
        val remaining = countdown.value - 1
        countdown.value = remaining
        return
    }
}
