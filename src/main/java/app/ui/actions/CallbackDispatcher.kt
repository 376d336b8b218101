/*
 * Implements one single-argument callback over one captured value, with the behaviour chosen by
 * caseId. The branches register a share handler, write int states, bound the product quantity,
 * change the lottery tier through a compare-and-set retry loop, flag journal errors, fill a lazy
 * list and react to an activity result. A captured value or input of the wrong type throws on its
 * cast.
 */
package app.ui.actions

import theme.AppTheme
import lottery.LotteryUiState
import lottery.LotteryViewModel
import app.detail.ProductDetailViewModel
import app.points.ui.ListItemContent
import app.ui.lambda.NodeFactory
import app.ui.lambda.StringCallback
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import numbers.MathUtils
import share.ShareLinkSource
import feature.settings.PolicyLambdas
import lists.IndexedLambdas
import java.io.IOException
import cache.JournalCache
import model.pair.ActivityResult

// Single-argument lambda over one captured value; caseId selects which behaviour runs.
class CallbackDispatcher(
    val captured: Any?,
    val caseId: Int
) : StringCallback {
    override fun invoke(input: Any?): Any? {
        when (caseId) {
            0 -> {
                val ctx = captured as ShareLinkSource
                // The handler is registered globally on AppTheme, and the new ClearStateDisposable
                // is returned as the result.
                AppTheme.activeHandler = TaskRunner(ctx, 0)
                return ClearStateDisposable()
            }
            1 -> {
                val newValue = input as Int
                val state = captured as MutableIntState
                state.intValue = newValue
                return Unit
            }
            2 -> {
                val self = captured as ProductDetailViewModel
                val delta = input as Int
                val state = self.quantity
                // The input is passed to MathUtils.coerceIn with bounds 1 and 99 before it is
                // written into the view model's quantity.
                val slot = MathUtils.coerceIn(delta, 1, 99)
                state.updateState(null, slot)
                return Unit
            }
            3 -> {
                val index = input as Int
                val self = captured as LotteryViewModel
                val state = self.state
                // No tier change while a draw is running
                if (!(state.value as LotteryUiState).drawing) {
                    while (true) {
                        val old = state.value
                        val newValue = (old as LotteryUiState).copy(selectedTier = index, highlightIndex = -1)
                        if (state.compareAndSet(old, newValue)) {
                            break
                        }
                    }
                }
                return Unit
            }
            4 -> {
                // The exception's details are ignored; only the cache's error flag is set.
                input as IOException
                val state = captured as JournalCache
                state.hasJournalErrors = true
                return Unit
            }

            5 -> {
                val viewAllOrdersClick = captured as List<*>
                val LazyList = input as LazyListScope
                // Emits one fixed header item, then one row per captured element; the null
                // argument gives the rows no keys, and IndexedLambdas supplies their content type.
                LazyList.item(
                    content = PolicyLambdas.contentLambda
                )
                LazyList.items(
                    viewAllOrdersClick.size,
                    null,
                    IndexedLambdas(viewAllOrdersClick, 19),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        ListItemContent(
                            viewAllOrdersClick,
                            3
                        )
                    )
                )
                return Unit
            }
            else -> {
                val info = input as ActivityResult
                val state = captured as State<*>
                val left = info.resultCode
                // -1 is Activity.RESULT_OK, so any other result code does nothing; the callback is
                // read from the state when the result arrives, so its current value runs.
                if (left == -1) {
                    val fn = state.value as NodeFactory
                    fn.invoke()
                }
                return Unit
            }
        }
    }
}
