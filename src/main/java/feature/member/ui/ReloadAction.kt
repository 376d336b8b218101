package feature.member.ui

import androidx.compose.runtime.MutableState
import app.model.MemberInfo
import app.model.MemberLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReloadAction(
    val scope: CoroutineScope,
    val memberState: MutableState<MemberInfo?>,
    val levelsState: MutableState<List<MemberLevel>>,
    val statusState: MutableState<String>,
    val errorState: MutableState<String?>
) : () -> Unit {
    /**
     * Each call launches a separate load in scope. Calls are not merged, and cancelling scope
     * cancels pending loads.
     */
    override fun invoke() {
        scope.launch {
            loadMember(memberState, levelsState, statusState, errorState)
        }
    }
}
