/*
 * Supplies one lazy-list item's content as a function object that the list calls with its item
 * scope, composer and change flags. The private variant, fixed by which public constructor is
 * used, picks either the member info card or the invite code input, and the other fields hold the
 * scope and states that card needs. On each call it reads the current state values, fetches or
 * creates callbacks cached in the composer's remembered slots, and passes values and callbacks to
 * the card composable.
 */
package feature.member.ui

import app.assist.ClickActionHandler
import app.model.MemberInfo
import app.ui.actions.SnackbarActionCallback
import app.ui.lambda.StringCallback
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Variant 0 renders the member info card, any other variant the invite code input.
class LazyItemLambda private constructor(
    private val variant: Int,
    private val scope: CoroutineScope,
    private val pendingState: MutableState<*>,
    private val loading: MutableState<*>,
    private val snackbarHostState: SnackbarHostState,
    private val content: Any?,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Variant 0: content holds the member, cast back to MemberInfo in invoke.
     */
    constructor(
        member: MemberInfo,
        scope: CoroutineScope,
        pendingState: MutableState<Boolean>,
        snackbarHostState: SnackbarHostState,
        loading: MutableState<String?>,
    ) : this(0, scope, pendingState, loading, snackbarHostState, member)

    /**
     * Variant 1: pendingState holds the text shown as the invite code, loading the busy flag, and
     * content the extra state handed to ClickActionHandler.
     */
    constructor(
        scope: CoroutineScope,
        snackbarHostState: SnackbarHostState,
        pendingState: MutableState<String>,
        loading: MutableState<Boolean>,
        content: MutableState<*>,
    ) : this(1, scope, pendingState, loading, snackbarHostState, content)

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and recomposition may be skipped.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (variant) {
            0 -> {
                val member = content as MemberInfo
                val isPending = pendingState.value as Boolean
                composer.startReplaceGroup(533867459)
                val scopeChanged = composer.changedInstance(scope)
                var it = composer.rememberedValue()
                // A remembered slot holds Composer.Empty on first composition, so the callback is
                // built once and rebuilt only when a different scope instance arrives.
                if (scopeChanged || it == Composer.Empty) {
                    it = SnackbarActionCallback(scope, pendingState, snackbarHostState, loading)
                    composer.updateRememberedValue(it)
                }
                val onPendingAction = it as () -> Unit
                composer.endReplaceGroup()
                memberInfoCard(member, isPending, onPendingAction, composer, 0)
            }

            else -> {
                val inviteCode = pendingState.value as String
                val isLoading = loading.value as Boolean
                composer.startReplaceGroup(533921282)
                var it = composer.rememberedValue()
                // Kept without any change keys, so this callback is built once for the life of
                // this slot.
                if (it == Composer.Empty) {
                    it = StringCallback(pendingState, 12)
                    composer.updateRememberedValue(it)
                }
                val onInviteCodeChange = it as (String) -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(533923201)
                val scopeChanged = composer.changedInstance(scope)
                it = composer.rememberedValue()
                if (scopeChanged || it == Composer.Empty) {
                    val creator = ClickActionHandler(
                        scope,
                        snackbarHostState,
                        pendingState,
                        loading,
                        content as MutableState<*>
                    )
                    composer.updateRememberedValue(creator)
                    it = creator
                }
                val onConfirm = it as () -> Unit
                composer.endReplaceGroup()
                inviteStat(inviteCode, isLoading, onInviteCodeChange, onConfirm, composer, 384)
            }
        }
    }
}
