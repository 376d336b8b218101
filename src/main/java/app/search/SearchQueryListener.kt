package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager

/**
 * Adapts query submission to a (String) -> Unit callback. Every value goes to
 * executeSearch along with the held list, focus manager, view model and query
 * state.
 */
class SearchQueryListener(
    private val items: SnapshotStateList<String>,
    private val focusManager: FocusManager,
    private val viewModel: SearchViewModel,
    private val queryState: MutableState<String>,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Every kind value leads to the same executeSearch call.
        when (kind) {
            0 -> {
                executeSearch(
                    items,
                    focusManager,
                    viewModel,
                    queryState,
                    value
                )
            }

            else -> {
                executeSearch(
                    items,
                    focusManager,
                    viewModel,
                    queryState,
                    value
                )
            }
        }
    }
}
