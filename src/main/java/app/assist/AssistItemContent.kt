/*
 * Renders the card at one index of the assist list, marked selected when its id equals selectedId.
 * Its comment action records that id and launches submitAssist in the given scope, which clears it
 * once the request ends and passes the returned token to onSelect.
 */
package app.assist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.model.AssistActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AssistItemContent(
    private val onSelect: (String) -> Unit,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val assists: MutableState<List<AssistActivity>>,
    private val selectedId: MutableState<String?>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val assist = assists.value[index]
        val isSelected = selectedId.value == assist.id

        val onComment = remember(scope, onSelect, assist) {
            {
                selectedId.value = assist.id
                scope.launch {
                    submitAssist(assist, onSelect, selectedId, snackbarHostState)
                }
                // The trailing Unit makes the lambda return Unit instead of the Job from launch.
                Unit
            }
        }
        val startHelp = remember(onSelect) {
            { value: String -> onSelect(value) }
        }

        AssistActivityCard(assist, isSelected, onComment, startHelp)
    }
}
