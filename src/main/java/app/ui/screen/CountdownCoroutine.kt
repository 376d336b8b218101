/*
 * Waits countdownSeconds one-second steps, raising tickCount once per step, then asks the view
 * model to refresh and resets tickCount to zero; a count of zero or less returns at once.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.CountdownCoroutine(
    countdownSeconds: Long,
    tickCount: MutableState<Long>,
    viewModel: HomeViewModel
) {
    if (countdownSeconds <= 0) return
    // Adds one tick for every elapsed second
    var remainingSeconds = countdownSeconds
    while (true) {
        delay(1_000)
        tickCount.value += 1
        remainingSeconds -= 1
        if (remainingSeconds <= 0) break
    }

    if (countdownSeconds <= 0) return
    // runCatching absorbs a failed refresh, so tickCount is still reset to zero.
    runCatching { viewModel.refresh() }
    tickCount.value = 0
}
