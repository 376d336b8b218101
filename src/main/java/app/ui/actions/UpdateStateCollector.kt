/*
 * One flow collector class whose behaviour depends on kind, with primary, secondary and tertiary
 * holding whatever state that kind needs. The two secondary constructors choose the kind and the
 * slot order: the list-progress form maps the active flag to primary, the list to secondary and
 * the progress to tertiary; the downstream form stores the context, its thread context elements
 * and an emitter. Each emit casts the slots to the types of the chosen kind, so wrong slot types
 * fail with ClassCastException.
 */
package app.ui.actions

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.api.AppUpdateRepository
import app.api.UpdateInfo
import flow.DistinctSpec
import flowcore.DownstreamEmitter
import flowcore.FlowSupport
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import message.MessageBus
import scroll.ScrollInfo
import threadcontext.ThreadContextSupport

/**
 * 按 [kind] 分派的收集器：0 检查更新；1 与上一个值等价时跳过；2 跳过谓词成立的前缀；
 * 3 在 [primary] 上下文中转发到下游；其他 列表多于一项时记录进度。
 */
@Suppress("UNCHECKED_CAST")
class UpdateStateCollector(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    constructor(listState: State<List<*>>, activeState: MutableState<Boolean>, progressState: MutableFloatState) :
        this(activeState, listState, progressState, 4)

    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) :
        this(context, ThreadContextSupport.threadContextElements(context), DownstreamEmitter(downstream, null), 3)

    /** 无待处理更新、未在检查且 [tertiary] 小于 0 时，在 IO 线程检查更新，然后保存新版本或提示结果。 */
    suspend fun onCheckRequested(value: Unit) {
        val checking = secondary as MutableState<Boolean>
        // Any pending update, a check already running or a non-negative tertiary counter cancels
        // the request.
        if ((primary as MutableState<UpdateInfo?>).value != null || checking.value || (tertiary as MutableIntState).intValue >= 0) return
        checking.value = true
        // Any exception from the check becomes null, which leads to the failure message below.
        val updateInfo = withContext(Dispatchers.IO) { runCatching { AppUpdateRepository.sharedInstance.checkForUpdate() }.getOrNull() }
        (secondary as MutableState<Boolean>).value = false
        // Only a version code above 44 is stored as the pending update; otherwise null posts the
        // network failure message and any other result posts the up-to-date message.
        if (updateInfo != null && updateInfo.versionCode > 44) (primary as MutableState<UpdateInfo?>).value = updateInfo else MessageBus.post(if (updateInfo == null) "检查更新失败，请检查网络" else "当前已是最新版本")
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> onCheckRequested(value as Unit)
            1 -> {
                val previousValue = secondary as Ref.ObjectRef<Any?>
                val distinct = primary as DistinctSpec
                val previous = previousValue.element
                // The null marker means nothing has been seen yet, so the first value is always
                // forwarded and recorded.
                if (previous === FlowSupport.nullMarker || !distinct.areEquivalent(previous, value)) {
                    previousValue.element = value
                    (tertiary as FlowCollector<Any?>).emit(value)
                }
            }
            2 -> {
                val matched = primary as Ref.BooleanRef
                // Once one value has failed the predicate, every later value is forwarded without
                // testing.
                if (matched.element) {
                    (secondary as FlowCollector<Any?>).emit(value)
                    return
                }
                val predicate = tertiary as suspend (Any?) -> Boolean
                if (predicate(value)) return
                matched.element = true
                (secondary as FlowCollector<Any?>).emit(value)
            }
            3 -> {
                // Emits in the stored context without dispatching, restoring thread context
                // elements through secondary.
                FlowSupport.withContextUndispatched(primary as CoroutineContext, value, secondary, tertiary as DownstreamEmitter)
            }
            else -> {
                val scrollInfo = value as ScrollInfo
                // With zero or one item, both the flag and the progress are left unchanged.
                if ((secondary as State<List<*>>).value.size > 1) {
                    (primary as MutableState<Boolean>).value = true
                    (tertiary as MutableFloatState).floatValue = scrollInfo.progress
                }
            }
        }
    }
}
