/*
 * Provides either a handler for a picked region or the builder for the points rules list, chosen
 * by the constructor used. Both constructors take the same parameter types and differ only in
 * their order. The handler stores the region, clears the item state and starts a status load into
 * saveState. The builder reads selected and items to lay out a summary, a rate hint, the entries
 * and an optional load-more row.
 */
package app.address.ui

import app.cart.CartRowCallback
import app.lists.KeySelector
import app.model.Region
import app.points.ui.EmptyListContent
import app.points.ui.PointsListItem
import app.points.ui.PointsRateHint
import app.points.ui.RedeemButtonItem
import app.shop.PointsPage
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Mode 0 reacts to a picked region, any other mode fills the points rules LazyColumn.
class RulesListContent private constructor(
    private val mode: Int,
    private val selected: MutableState<Any?>,
    private val items: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val saveState: MutableState<List<Any?>?>
) : (Any?) -> Any? {

    /**
     * Mode 0, with scope as the first argument.
     */
    constructor(
        scope: CoroutineScope,
        selected: MutableState<Any?>,
        items: MutableState<Any?>,
        saveState: MutableState<List<Any?>?>
    ) : this(0, selected, items, scope, saveState)

    /**
     * Mode 1, with scope as the third argument; the position of the scope argument decides which
     * mode is built.
     */
    constructor(
        selected: MutableState<Any?>,
        items: MutableState<Any?>,
        scope: CoroutineScope,
        saveState: MutableState<List<Any?>?>
    ) : this(1, selected, items, scope, saveState)

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val region = value as Region
                selected.value = region
                // Clears items to null, while the launched load writes to saveState, a different
                // state; the builder casts items to a non-null List.
                items.value = null
                saveState.value = emptyList()
                scope.launch {
                    FetchStatusJob(region, saveState).run(this)
                }
                return Unit
            }
            else -> {
                val lazyListScope = value as LazyListScope
                lazyListScope.item(
                    "summary",
                    null,
                    composableLambdaInstance(-1146009290, true, CartRowCallback(selected, 2))
                )
                lazyListScope.item(
                    "rules",
                    null,
                    composableLambdaInstance(1869590303, true, PointsRateHint(selected))
                )
                // The placeholder goes above the entry rows; with no entries, items(0, ...) adds
                // nothing, so only the placeholder shows.
                if ((items.value as List<*>).isEmpty()) {
                    lazyListScope.item("empty", null, EmptyListContent.empty)
                }
                val currentList = items.value as List<*>
                val keySelector = KeySelector(13)
                val itemCount = currentList.size
                // Each entry gets its key from CouponRow and its content type from HomeScreen,
                // which are the second and third arguments of items.
                lazyListScope.items(
                    itemCount,
                    CouponRow(
                        19,
                        keySelector,
                        currentList
                    ),
                    HomeScreen(currentList, 12),
                    composableLambdaInstance(-632812321, true, PointsListItem(currentList, 0))
                )
                // selected must hold a PointsPage or null, or the cast throws. Example: a page
                // with hasMore true and two entries adds the more row after both entries; hasMore
                // false or no entries adds nothing.
                val pageState = selected.value
                val pointsPage = pageState as PointsPage?
                val hasMore = pointsPage
                if (hasMore != null) {
                    if (hasMore.hasMore && !(items.value as List<*>).isEmpty()) {
                        // The more row receives scope, saveState, items and selected, the same
                        // states this builder reads.
                        lazyListScope.item(
                            "more",
                            null,
                            composableLambdaInstance(
                                -936031964,
                                true,
                                RedeemButtonItem(
                                    scope,
                                    saveState,
                                    items,
                                    selected
                                )
                            )
                        )
                    }
                }
                return Unit
            }
        }
    }
}
