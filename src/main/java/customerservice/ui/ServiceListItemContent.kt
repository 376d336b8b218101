/*
 * Draws one list item in one of three forms chosen by kind: a chip for a string, a chip for a
 * (key, label) pair, or a message row. items and payload are untyped and each branch casts them,
 * so a caller must match kind to the item list and payload or a ClassCastException is thrown.
 */
package customerservice.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.components.ChipComponents
import app.feature.message.MessageCenterComponents
import app.feature.message.MessageCenterViewModel
import app.model.Message
import androidx.lifecycle.viewModelScope
import app.feature.message.DelayedFetchRunner
import kotlinx.coroutines.launch

class ServiceListItemContent(
    private val items: List<Any>,
    private val payload: Any,
    private val kind: Int
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // 0: plain string chips, 1: (key, label) pair chips, otherwise message rows
        when (kind) {
            0 -> {
                val state = payload as MutableState<String>
                val s = items[index] as String
                val categories = FeedbackUtil.categories
                // Reading state here makes the chip redraw when the selection changes; it is
                // selected only when the stored string equals this item.
                val selected = state.value == s
                val onClick = remember(s) { SetStateAction(s, state, 0) }
                ChipComponents.Chip(s, selected, onClick)
            }
            1 -> {
                val state = payload as MutableState<String>
                val pair = items[index] as Pair<*, *>
                val key = pair.first as String
                val label = pair.second as String
                val categories = FeedbackUtil.categories
                // Selection compares the key while the chip shows the label: with state holding
                // "a" and pair ("a", "Label A"), the chip reads Label A and is selected.
                val selected = state.value == key
                val onClick = remember(key) { SetStateAction(key, state, 1) }
                ChipComponents.Chip(label, selected, onClick)
            }
            else -> {
                val viewModel = payload as MessageCenterViewModel
                val message = items[index] as Message
                // Rebuilt when either the message or the view model changes. A tap marks the
                // message read.
                val onClick = remember(message, viewModel) { { viewModel.viewModelScope.launch { DelayedFetchRunner(message.id) }; Unit } }
                MessageCenterComponents.MessageRow(message, onClick)
            }
        }
    }
}
