package app.actions

import androidx.compose.runtime.MutableState
import customerservice.ui.SubmitFeedbackAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click of a submit button, picked by [kind]; kind 1 (the only one called) sends the support
 * ticket: it marks the form sending and submits the text under the picked category in [scope].
 */
class SubmitClickAction(
    private val scope: CoroutineScope,
    private val textState: MutableState<String>,
    private val sendingState: MutableState<Boolean>,
    private val categoryState: MutableState<String>,
    private val refreshState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        sendingState.value = true
        scope.launch { SubmitFeedbackAction(categoryState, textState, refreshState, sendingState).submit() }
    }
}
