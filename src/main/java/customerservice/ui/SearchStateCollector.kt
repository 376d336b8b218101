package customerservice.ui

import androidx.compose.runtime.MutableState

/** Suspending body that hands [state] to [FeedbackUtil.collectInto]. */
class SearchStateCollector(private val state: MutableState<Any?>) {
    /**
     * Must run in a coroutine and returns only when FeedbackUtil.collectInto returns.
     */
    suspend fun collect() {
        FeedbackUtil.collectInto(state)
    }
}
