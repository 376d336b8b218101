/*
 * Runs one of several UI actions as a no-argument function, with kind choosing the branch and
 * three untyped captured values supplying its inputs. Each branch casts first, second and third to
 * the types it needs, so a caller must pair each kind with values of exactly those types, or the
 * cast throws ClassCastException when invoked. Branches update Compose state, forward values to a
 * callback, or launch a coroutine in a supplied scope. Kinds 0 through 11 have their own branches,
 * and every other kind falls to the lottery-chances branch.
 */
package app.ui.actions

import android.os.Build
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.api.UpdateInfo
import app.assist.ActivityNoticeLoader
import app.model.Order
import app.model.OrderLine
import app.model.Product
import app.model.Region
import app.model.ShopLotteryInfo
import app.model.SpecGroup
import app.model.SpecOption
import app.orderdetail.RemindShipmentCoroutine
import app.ui.screen.RefreshCoroutine
import app.ui.screen.RefreshTarget
import aftersale.OrderListContent
import app.aftersale.SubmitFlagsCoroutine
import app.aftersale.AftersaleHost
import feature.category.CategoryViewModel
import feature.category.RefreshLoadingLambda
import feature.settings.cacheSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionRunner(
    private val first: Any?,
    private val third: Any?,
    private val second: Any?,
    private val kind: Int,
) : Function0<Unit> {

    // Here the state comes last; in the primary constructor it comes second.
    constructor(first: Any?, second: Any?, third: MutableState<*>, kind: Int) : this(first, third, second, kind)

    public override fun invoke() {
        when (kind) {
            0 -> {
                val updateInfo: UpdateInfo = first as UpdateInfo
                val state: MutableState<UpdateInfo?> = third as MutableState<UpdateInfo?>
                val nextPromptAt: MutableLongState = second as MutableLongState
                // A forced update keeps the prompt showing. Otherwise, clearing the state hides
                // it, and the next prompt time is set 180000 ms (three minutes) after now.
                if (!updateInfo.force) {
                    state.value = null
                    nextPromptAt.longValue = (System.currentTimeMillis() + 180000L)
                }
            }

            1 -> {
                val onSelect: (Region) -> Unit = first as (Region) -> Unit
                val region: Region = second as Region
                (third as MutableState<Boolean>).value = false
                onSelect.invoke(region)
            }

            2 -> {
                val scope: CoroutineScope = first as CoroutineScope
                val message: String = third as String
                val state: SnackbarHostState = second as SnackbarHostState
                // This returns immediately, and the snackbar work runs inside the launched
                // coroutine rather than in invoke.
                scope.launch(block = ActivityNoticeLoader(state, message))
            }

            3 -> {
                val scope: CoroutineScope = first as CoroutineScope
                val state: MutableState<Boolean> = third as MutableState<Boolean>
                val viewModel: CategoryViewModel = second as CategoryViewModel
                scope.launch(block = RefreshLoadingLambda(state, viewModel))
            }

            4 -> {
                val onShare: (String, String, String) -> Unit = first as (String, String, String) -> Unit
                val product: Product = second as Product
                val state: State<String> = third as State<String>
                val subtitle: String = product.subtitle
                // A subtitle that is empty or only whitespace is replaced by the fixed fallback
                // text. The third argument is the state's value read at the moment of the click.
                onShare.invoke(
                    product.productName,
                    if (subtitle.isBlank()) "小鹿逛街好物推荐" else subtitle,
                    state.value,
                )
            }

            5 -> {
                val onSelect: ((String?, String?) -> Unit) = first as ((String?, String?) -> Unit)
                val option: SpecOption = second as SpecOption
                val specGroup: SpecGroup = third as SpecGroup
                // The group name goes first and the option text second, matching the callback's
                // parameter order.
                onSelect.invoke(specGroup.groupName, option.optionText)
            }

            6 -> {
                val scope: CoroutineScope = first as CoroutineScope
                val state: MutableState<ArrayList<Order>?> = third as MutableState<ArrayList<Order>?>
                val refreshTarget: RefreshTarget = second as RefreshTarget
                scope.launch(block = RefreshCoroutine(state, refreshTarget))
            }

            7 -> {
                val scope: CoroutineScope = first as CoroutineScope
                val onMessage: (String?) -> Unit = third as (String?) -> Unit
                val order: Order = second as Order
                scope.launch(block = RemindShipmentCoroutine(onMessage, order))
            }

            8 -> {
                val line: OrderLine = first as OrderLine
                val launcher: ShareLinkSource = second as ShareLinkSource
                val state: MutableState<String?> = third as MutableState<String?>
                val productId: String? = line.productId
                state.value = productId
                launcher.launchPicker("image/*")
            }

            9 -> {
                val host: AftersaleHost = first as AftersaleHost
                val state: MutableState<Boolean> = third as MutableState<Boolean>
                val onResult: (String?) -> Unit = second as (String?) -> Unit
                // The flag becomes true before the coroutine starts. The same state and onResult
                // are wrapped in the completion object handed to SubmitFlagsCoroutine.
                state.value = true
                val onDone = OrderListContent(onResult, state, 2)
                host.lifecycleScope.launch(block = SubmitFlagsCoroutine(host, onDone))
            }

            10 -> {
                val context: Context = first as Context
                val launcher: ShareLinkSource = third as ShareLinkSource
                val onGranted: Function0<Unit> = second as Function0<Unit>
                // Only on API 28 and below is the write-storage permission checked.
                // checkSelfPermission returns 0 for granted, so any other result passes the
                // permission name to the launcher instead of running onGranted. On newer APIs,
                // onGranted always runs.
                if (Build.VERSION.SDK_INT <= 28 &&
                    ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0
                ) {
                    launcher.launchPicker("android.permission.WRITE_EXTERNAL_STORAGE")
                } else {
                    onGranted.invoke()
                }
            }

            11 -> {
                val context: Context = first as Context
                val onMessage: (String?) -> Unit = second as (String?) -> Unit
                val state: MutableState<Long> = third as MutableState<Long>
                // The size is read before clearing, so the message reports the amount freed. For
                // example, 5 MB in state produces a message with 5 MB formatted, while state is
                // recomputed from the emptied directory.
                val longValue: Long = state.value
                context.getCacheDir().deleteRecursively()
                // deleteRecursively removes the cache directory itself, so it is recreated before
                // cacheSize measures it.
                context.getCacheDir().mkdirs()
                state.value = cacheSize(context.getCacheDir())
                onMessage.invoke(("已清理 " + PriceFormatter.formatSize(longValue)))
            }

            else -> {
                val onHasChances: Function0<Unit> = first as Function0<Unit>
                val onNoChances: Function0<Unit> = second as Function0<Unit>
                val value: ShopLotteryInfo? = (third as MutableState<ShopLotteryInfo?>).value
                // Null info counts as zero chances. Zero or negative totalChances also go to
                // onNoChances.
                if ((if (value != null) value.totalChances else 0) > 0) {
                    onHasChances.invoke()
                } else {
                    onNoChances.invoke()
                }
            }
        }
    }
}
