/*
 * Keeps the lottery screen state in a MutableStateFlow exposed read-only as uiState and loads the
 * shop in viewModelScope as soon as it is created. spin animates the draw by moving highlightIndex
 * around the prizes with delays that slow toward both ends.
 */
package lottery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.abs

class LotteryViewModel : ViewModel() {
    val state = MutableStateFlow(
        LotteryUiState(
            loading = true,
            info = null,
            selectedTier = 1,
            error = null,
            drawing = false,
            highlightIndex = -1,
            lastResult = null
        )
    )
    val uiState: StateFlow<LotteryUiState> = state.asStateFlow()

    init {
        viewModelScope.launch { loadLottery() }
    }

    suspend fun spin(count: Int, finalIndex: Int) {
        if (count <= 0) return
        // E.g. count 8 and finalIndex 3 give 19 steps: indices 0-7 twice, then 0-2, then the
        // landing on 3 below.
        val steps = count * 2 + finalIndex // give a couple rounds before landing
        repeat(steps) { step ->
            state.update { it.copy(highlightIndex = step % count) }
            val progress = if (steps <= 1) 1f else step.toFloat() / (steps - 1)
            // Delay is 120 ms at progress 0 and 1 and falls to 50 ms at progress 0.5, so the spin
            // speeds up then slows down.
            val delayMs = (abs(progress * 2 - 1) * 70 + 50).toLong()
            delay(delayMs)
        }
        state.update { it.copy(highlightIndex = finalIndex) }
        // Holds the landing highlight briefly before spin returns.
        delay(180L)
    }
}
