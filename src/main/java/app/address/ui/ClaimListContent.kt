/*
 * Supplies one callback whose behavior is fixed by the constructor used: a handler for a picked
 * region, a builder for the claim list, or a builder for the customer service page. Each public
 * constructor passes a fixed mode to the private one, and invoke casts the shared untyped fields
 * back to the types that mode stored. The region handler resets the dependent states and starts a
 * background load into the list state. The two builders only read states and add rows to the
 * LazyListScope they receive, so each call lays out the list from the current state values.
 */
package app.address.ui

import app.ui.actions.ActionDispatcher
import app.coupon.ClaimItemType
import app.coupon.ClaimRowItem
import app.coupon.CouponComposables2
import app.coupon.StatusChips
import app.lists.KeySelector
import app.model.Region
import app.points.ui.PointsListItem
import customerservice.ui.BackButtonItemLambda
import customerservice.ui.CustomerServiceLambdas
import customerservice.ui.FeedbackFormItem
import customerservice.ui.ServiceShortcutRow
import customerservice.ui.TicketListSection
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The fields hold different kinds of values depending on mode:
// mode 0 reacts to a picked region, mode 1 fills the claim list, any other mode the service page.
class ClaimListContent private constructor(
    private val mode: Int,
    private val scope: CoroutineScope,
    private val selectedState: MutableState<Any?>,
    private val busy: MutableState<Any?>,
    private val pending: Any?,
    private val itemsState: State<Any?>,
    private val callback: Any?
) : (Any?) -> Any? {

    /**
     * Selects mode 2, the service page; onBack is kept in callback, and invoke casts it back to a
     * no-argument function.
     */
    constructor(
        onBack: () -> Any?,
        selectedState: MutableState<Any?>,
        scope: CoroutineScope,
        busy: MutableState<Any?>,
        pending: MutableState<Any?>,
        itemsState: MutableState<Any?>
    ) : this(2, scope, selectedState, busy, pending, itemsState, onBack)

    /**
     * Selects mode 0; here callback is a MutableState that the region handler clears to an empty
     * list.
     */
    constructor(
        scope: CoroutineScope,
        selectedState: MutableState<Any?>,
        busy: MutableState<Any?>,
        pending: MutableState<Any?>,
        itemsState: MutableState<Any?>,
        callback: MutableState<Any?>
    ) : this(0, scope, selectedState, busy, pending, itemsState, callback)

    /**
     * Selects mode 1; pending holds the claims list and callback holds the snackbar host that each
     * claim row receives.
     */
    constructor(
        pending: ArrayList<*>,
        itemsState: State<Any?>,
        scope: CoroutineScope,
        callback: SnackbarHostState,
        selectedState: MutableState<Any?>,
        busy: MutableState<Any?>
    ) : this(1, scope, selectedState, busy, pending, itemsState, callback)

    /**
     * The argument must be a Region in mode 0 and a LazyListScope otherwise, or the cast throws
     * ClassCastException. Every branch returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val pendingState = pending as MutableState<Any?>
                val listItemsState = itemsState as MutableState<List<Any?>?>
                val callbackState = callback as MutableState<Any?>
                val region = value as Region
                selectedState.value = region
                // Clears every dependent state before the load starts, so nothing from the
                // previous region stays visible while the new list is fetched.
                busy.value = null
                pendingState.value = null
                listItemsState.value = emptyList()
                callbackState.value = emptyList<Any?>()
                // The load writes into the same state that was just emptied; if it throws, the
                // state is set to an empty list, while a CancellationException is rethrown instead
                // of written.
                scope.launch {
                    FetchTagsJob(region, listItemsState).run(this)
                }
                return Unit
            }
            1 -> {
                val claims = pending as ArrayList<*>
                val snackbarHost = callback as SnackbarHostState
                val lazyListScope = value as LazyListScope
                // Header and item rows appear only when itemsState holds a non-empty list; a null
                // value throws here, because the cast is to a non-null List.
                val isEmpty = (itemsState.value as List<*>).isEmpty()
                if (!isEmpty) {
                    lazyListScope.item("claim-header", null, CouponComposables2.header)
                    val collectionsList = itemsState.value as List<*>
                    val actionFn = ActionDispatcher(14)
                    val size = collectionsList.size
                    // Arguments follow LazyListScope.items(count, key, contentType, itemContent),
                    // so CouponRow supplies per-index keys, HomeScreen supplies content types, and
                    // each row's content comes from ClaimRowItem.
                    lazyListScope.items(size, CouponRow(3, actionFn, collectionsList), HomeScreen(collectionsList, 3), composableLambdaInstance(-632812321, true, ClaimRowItem(collectionsList, scope, snackbarHost, selectedState, 0)))
                }
                // Status chips are always added, between the two lists. Example: three items and
                // no claims give header, three rows, status-chips, then empty.
                lazyListScope.item("status-chips", null, composableLambdaInstance(265206484, true, StatusChips(busy)))
                if (!claims.isEmpty()) {
                    val actionFn2 = ActionDispatcher(15)
                    lazyListScope.items(claims.size, CouponRow(4, actionFn2, claims), ClaimItemType(claims, 0), composableLambdaInstance(-632812321, true, ClaimRowItem(claims, scope, snackbarHost, selectedState, 1)))
                } else {
                    lazyListScope.item("empty", null, CouponComposables2.empty)
                }
                return Unit
            }
            else -> {
                // Mode 2 expects callback to be a function and both pending and itemsState to be
                // MutableStates.
                val onBack = callback as () -> Any?
                val pendingState = pending as MutableState<Any?>
                val ticketsState = itemsState as MutableState<Any?>
                val lazyListScope2 = value as LazyListScope
                // These fixed rows have null keys, so Compose tracks them by position, and the
                // order of the calls is the order on screen.
                lazyListScope2.item(null, null, composableLambdaInstance(-953433693, true, BackButtonItemLambda(onBack)))
                lazyListScope2.item(null, null, CustomerServiceLambdas.changelog)
                lazyListScope2.item(null, null, CustomerServiceLambdas.policy)
                val mutableState = selectedState
                lazyListScope2.item(null, null, composableLambdaInstance(1366757660, true, ServiceShortcutRow(mutableState)))
                // The feedback form and the ticket rows below share ticketsState; the rows read
                // its value once for each call of this builder.
                lazyListScope2.item(null, null, composableLambdaInstance(1376528221, true, FeedbackFormItem(scope, busy, mutableState, pendingState, ticketsState)))
                lazyListScope2.item(null, null, composableLambdaInstance(1386298782, true, TicketListSection(ticketsState)))
                // The value must be a non-null List; each entry becomes a PointsListItem row, with
                // its key from CouponRow and its content type from HomeScreen.
                val ticketList = ticketsState.value as List<*>
                val keySelector = KeySelector(15)
                lazyListScope2.items(ticketList.size, CouponRow(20, keySelector, ticketList), HomeScreen(ticketList, 17), composableLambdaInstance(-632812321, true, PointsListItem(ticketList, 1)))
                return Unit
            }
        }
    }
}
