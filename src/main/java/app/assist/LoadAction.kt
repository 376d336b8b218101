/*
 * Acts as a no-argument callback that either starts a load coroutine or clears the loading flag.
 * Each public constructor fixes kind and what extra holds: kind 1 keeps a member state and
 * launches LoadAssistsAction, kind 0 keeps an id string and launches AddressCardLambda.
 */
package app.assist

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadAction private constructor(
    val kind: Int,
    val shouldLoad: Boolean,
    val scope: CoroutineScope,
    val loading: MutableState<Boolean>,
    val data: MutableState<*>,
    val error: MutableState<*>,
    val extra: Any
) : Function0<Unit> {

    constructor(
        shouldLoad: Boolean,
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        data: MutableState<*>,
        error: MutableState<*>,
        member: MutableState<*>
    ) : this(1, shouldLoad, scope, loading, data, error, member)

    /**
     * The String in fifth position is what tells this overload apart from the kind 1 constructor.
     */
    constructor(
        shouldLoad: Boolean,
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        data: MutableState<*>,
        id: String,
        error: MutableState<*>
    ) : this(0, shouldLoad, scope, loading, data, error, id)

    override fun invoke() {
        when (kind) {
            0 -> {
                val id = extra as String
                // With no load wanted, nothing is launched, so the flag is cleared here directly.
                if (!shouldLoad) {
                    loading.value = false
                } else {
                    scope.launch(block = AddressCardLambda(loading, data, id, error))
                }
            }
            else -> {
                val member = extra as MutableState<*>
                if (!shouldLoad) {
                    loading.value = false
                } else {
                    // member goes on as the state object itself, not its current value.
                    scope.launch(block = LoadAssistsAction(loading, data, error, member))
                }
            }
        }
    }
}
