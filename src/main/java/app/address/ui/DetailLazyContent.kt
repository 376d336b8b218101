/*
 * Builds a callback that, depending on the constructor used, either handles a newly picked region
 * or fills the assist detail LazyColumn. The region handler resets the selection states, cancels
 * any load it started earlier and launches a new one. The builder adds fixed header rows, an
 * actions row wired to the save callback and the snackbar host, and then one row per helper or an
 * empty placeholder. The private fields are shared by both modes, so in mode 0 they hold states
 * rather than the values their names describe.
 */
package app.address.ui

import app.assist.AssistDetailLambdas
import app.assist.DetailItemContent
import app.assist.AssistDetailContent
import app.assist.FriendsHeader
import app.assist.ListItemContent
import app.model.AssistView
import app.model.Region
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The fields hold different kinds of values depending on mode:
// mode 0 reacts to a picked region, any other mode fills the detail LazyColumn.
class DetailLazyContent private constructor(
    private val mode: Int,
    private val scope: CoroutineScope,
    private val selected: MutableState<Any?>,
    private val saving: MutableState<Any?>,
    private val model: Any?,
    private val label: Any?,
    private val onSave: Any?,
    private val context: Any?,
    private val snackbarHost: Any?
) : (Any?) -> Any? {

    /**
     * Kept per instance, so a new pick cancels only a load started by this same object; mode 1
     * never reads it.
     */
    private var fetchJob: Job? = null

    /**
     * Selects mode 1, the builder for the detail list.
     */
    constructor(
        model: AssistView,
        scope: CoroutineScope,
        label: String,
        onSave: C1.f_2,
        context: Context,
        selected: MutableState<Any?>,
        snackbarHost: SnackbarHostState,
        saving: MutableState<Any?>
    ) : this(1, scope, selected, saving, model, label, onSave, context, snackbarHost)

    /**
     * Selects mode 0; here model and label hold nullable states, while onSave, context and
     * snackbarHost hold list states, and all of them are cleared on each pick.
     */
    constructor(
        scope: CoroutineScope,
        selected: MutableState<Any?>,
        saving: MutableState<Any?>,
        model: MutableState<Any?>,
        label: MutableState<Any?>,
        onSave: MutableState<List<Any?>?>,
        context: MutableState<List<Any?>?>,
        snackbarHost: MutableState<List<Any?>?>
    ) : this(0, scope, selected, saving, model, label, onSave, context, snackbarHost)

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val mutableState3 = model as MutableState<Any?>
                val mutableState4 = label as MutableState<Any?>
                val itemsState = onSave as MutableState<List<Any?>?>
                val itemsState2 = context as MutableState<List<Any?>?>
                val itemsState3 = snackbarHost as MutableState<List<Any?>?>
                val region = value as Region
                val mutableState = selected
                mutableState.value = region
                val mutableState2 = saving
                // Sets two single-value states to null and three list states to empty before the
                // load, so nothing from the previous region remains visible.
                mutableState2.value = null
                mutableState3.value = null
                mutableState4.value = null
                itemsState.value = emptyList()
                itemsState2.value = emptyList()
                itemsState3.value = emptyList()
                // Cancels the job from the previous pick before starting the next one, so only the
                // newest load is left uncancelled.
                fetchJob?.cancel()
                fetchJob = scope.launch {
                    // Only the first list state receives results; the other two stay empty after
                    // this handler.
                    FetchItemsJob(region, itemsState as MutableState<List<Region>>).run(this)
                }
                return Unit
            }
            else -> {
                val assist = model as AssistView
                val title = label as String
                val action = onSave as C1.f_2
                val ctx = context as Context
                val host = snackbarHost as SnackbarHostState
                val lazyListScope = value as LazyListScope
                // Fixed string keys let Compose keep each section's state when the list is
                // rebuilt; hero and progress both use DetailItemContent and are told apart by its
                // second argument.
                lazyListScope.item("hero", null, composableLambdaInstance(2108636198, true, DetailItemContent(assist, 0)))
                lazyListScope.item("progress", null, composableLambdaInstance(-2107191729, true, DetailItemContent(assist, 1)))
                lazyListScope.item("actions", null, composableLambdaInstance(376208366, true, AssistDetailContent(assist, scope, title, action, ctx, selected, host, saving)))
                lazyListScope.item("helpers-head", null, composableLambdaInstance(-1435358835, true, FriendsHeader(assist)))
                val helpers = assist.helpers
                // With no helpers, a single placeholder row is added; otherwise items adds one row
                // per helper and passes each row its index.
                if (helpers.isEmpty()) {
                    lazyListScope.item("helpers-empty", null, AssistDetailLambdas.empty)
                } else {
                    // No key factory is passed, so helper rows are keyed by position.
                    lazyListScope.items(helpers.size, itemContent = composableLambdaInstance(-1760712871, true, ListItemContent(assist, 0)))
                    return Unit
                }
                return Unit
            }
        }
    }
}
