/*
 * Keeps the lottery screen state in a single StateFlow and changes it only through update. load
 * fetches lottery info. draw runs a draw, refreshes the user and lottery data, then steps
 * highlightIndex around the prize list before it publishes lastResult. consumeResult and
 * clearError only reset lastResult and error.
 */
package com.ixdanex.store.feature.lottery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdanex.store.data.repository.AuthRepository
import com.ixdanex.store.data.repository.LotteryRepository
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LotteryViewModel : ViewModel() {

    private val _state = MutableStateFlow(LotteryUiState())
    val state: StateFlow<LotteryUiState> = _state.asStateFlow()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            // The spinner shows only when no info is loaded yet, so a reload keeps the old content
            // on screen.
            _state.update { it.copy(loading = it.info == null) }
            runCatching { LotteryRepository.fetch() }
                .onSuccess { info -> _state.update { it.copy(loading = false, info = info, error = null) } }
                .onFailure { error ->
                    if (error is CancellationException) throw error
                    // CancellationException is rethrown above, so a cancelled scope is not
                    // reported as a load error.
                    _state.update { it.copy(loading = false, error = error.message ?: "加载失败，请稍后重试") }
                }
        }
    }

    fun draw() {
        // Returns early while a draw is running, when info is missing or not drawable, or when
        // there are no prizes to animate over.
        if (_state.value.drawing) return
        val currentInfo = _state.value.info
        if (currentInfo == null || !currentInfo.drawable) return

        val prizes = currentInfo.prizes
        if (prizes.isEmpty()) return

        viewModelScope.launch {
            // 立即锁定抽奖状态，避免重复点击。
            _state.update {
                it.copy(
                    drawing = true,
                    error = null,
                    highlightIndex = -1
                )
            }

            // 调用接口触发抽奖。
            val drawResult = runCatching { LotteryRepository.draw() }
                .getOrElse { error ->
                    _state.update {
                        it.copy(
                            drawing = false,
                            error = error.message ?: "抽奖失败，请稍后重试"
                        )
                    }
                    // On failure the drawing lock is released, and the coroutine stops before any
                    // refresh or animation.
                    return@launch
                }

            // 抽奖成功后，把用户信息和最新抽奖数据同步回来。
            runCatching { AuthRepository.refreshUser() }
            runCatching { LotteryRepository.fetch() }
                .getOrNull()
                ?.let { newInfo -> _state.update { it.copy(info = newInfo) } }

            val active = _state.value.info?.prizes ?: emptyList()
            // An unknown prizeId gives -1 from indexOfFirst, which becomes 0, the first prize.
            val targetIndex = active.indexOfFirst { it.id == drawResult.prizeId }.coerceAtLeast(0)
            animateHighlight(active.size, targetIndex)

            _state.update {
                it.copy(
                    drawing = false,
                    highlightIndex = targetIndex,
                    lastResult = drawResult
                )
            }
        }
    }

    private suspend fun animateHighlight(stepsCount: Int, winningIndex: Int) {
        if (stepsCount <= 0) return

        // With 8 prizes and winner 3, this gives 19 steps; the last step lands on 18 % 8 = 2, and
        // the final update moves it to 3.
        val totalSteps = stepsCount * 2 + winningIndex

        repeat(totalSteps) { i ->
            val idx = i % stepsCount
            _state.update { it.copy(highlightIndex = idx) }

            // Slow at the start and end, fast in the middle.
            val t = if (totalSteps <= 1) 1f else (i.toFloat() / (totalSteps - 1).toFloat())
            // ease is 1 at both ends and 0 midway, so delays go 120 ms, down to 50 ms, and back to
            // 120 ms.
            val ease = abs(2f * t - 1f)
            val delayMs = (50f + 70f * ease).toLong()
            delay(delayMs)
        }

        // Ensure final highlight at winning index
        _state.update { it.copy(highlightIndex = winningIndex) }
        // Holds the winning cell before draw clears drawing and sets lastResult.
        delay(180)
    }

    fun consumeResult() {
        // highlightIndex is left on the winning cell.
        _state.update { it.copy(lastResult = null) }
    }

    fun clearError() {
        _state.update { it.copy(error = null) }
    }
}
