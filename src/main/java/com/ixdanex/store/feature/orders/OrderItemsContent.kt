/*
 * Renders one order card for each lazy-list slot. invoke takes a position, casts the entry there
 * to an Order, and passes the card that order, its reminder value and four click callbacks. Each
 * callback is one of this package's small action classes, kept in the composition so that later
 * recompositions with the same inputs reuse the same instance. The reminders map and the refund
 * target are State objects handed in at construction. Reading the map here subscribes the item to
 * it, and some of the actions call repositories.
 */
package com.ixdanex.store.feature.orders

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.ixdanex.store.data.model.Order

/**
 * items must hold an Order at every index the list asks for, because invoke casts each entry
 * without checking it.
 */
class OrderItemsContent(
    private val items: List<Any?>,
    private val onProductClick: (String) -> Unit,
    private val remindersState: State<Map<String, Long>>,
    private val showMessage: (String) -> Unit,
    private val onPay: (String) -> Unit,
    private val refundTargetState: MutableState<Order?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma")
        var dirty = changed
        // Bits 0x6 of changed describe scope. When the caller left them clear, scope is compared
        // with the last composition, and the result is 0x4 if it changed or 0x2 if it did not.
        if (changed and 0x6 == 0) {
            dirty = dirty or if (composer.changed(scope)) 0x4 else 0x2
        }
        // Index is handled the same way in bits 0x30: 0x20 if it differs from last time, 0x10 if
        // not.
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // Nothing changed since the last composition
        if (dirty and 0x93 == 0x92 && composer.skipping) {
            // Skipping needs 0x2 and 0x10 set, 0x1 clear and 0x80 already present in changed. For
            // example, a new index adds 0x20 instead of 0x10, so dirty and 0x93 lacks 0x10 and the
            // item recomposes.
            return composer.skipToGroupEnd()
        }
        // Tracing starts only when a trace is running, and the end check below uses the same
        // condition.
        if (isTraceInProgress()) {
            traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
        }
        // A null entry or any non-Order entry makes this cast throw.
        val order = items[index] as Order
        composer.startReplaceGroup(878579812)
        sourceInformation(composer, "C*165@7334L24,166@7399L353,173@7790L19,174@7849L852,161@7113L1614:OrdersScreen.kt#gpn5dj")
        // Reading value during composition subscribes this item, so a new map value recomposes it.
        // eta is null when the map has no entry for this order's id.
        val eta = remindersState.value[order.id]
        val onOpenProduct = onProductClick

        composer.startReplaceGroup(-1218579223)
        sourceInformation(composer, "CC(remember):OrdersScreen.kt#9igjgp")
        // The refund action is rebuilt only when the order instance changes. Otherwise the
        // instance remembered from the last composition is reused.
        val refundChanged = composer.changedInstance(order)
        var refundValue: Any? = composer.rememberedValue()
        if (refundChanged || refundValue == Composer.Empty) {
            refundValue = SetRefundTargetAction(order, refundTargetState)
            composer.updateRememberedValue(refundValue)
        }
        val onRefund = refundValue as () -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1218576814)
        sourceInformation(composer, "CC(remember):OrdersScreen.kt#9igjgp")
        // Using or instead of || makes all three changed calls run on every composition, so each
        // of them compares its own slot. Any one returning true rebuilds the reminder action.
        val remindChanged = composer.changed(remindersState) or composer.changedInstance(order) or
            composer.changed(showMessage)
        var remindValue: Any? = composer.rememberedValue()
        if (remindChanged || remindValue == Composer.Empty) {
            remindValue = RemindShipmentAction(order, showMessage, remindersState)
            composer.updateRememberedValue(remindValue)
        }
        val onRemind = remindValue as () -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1218564636)
        sourceInformation(composer, "CC(remember):OrdersScreen.kt#9igjgp")
        // The pay action captures both the callback and the order, so a change in either one
        // rebuilds it.
        val payChanged = composer.changed(onPay) or composer.changedInstance(order)
        var payValue: Any? = composer.rememberedValue()
        if (payChanged || payValue == Composer.Empty) {
            payValue = PayOrderAction(onPay, order)
            composer.updateRememberedValue(payValue)
        }
        val onPayClick = payValue as () -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1218561915)
        sourceInformation(composer, "CC(remember):OrdersScreen.kt#9igjgp")
        // The rebuy action is rebuilt when the order or showMessage changes.
        val rebuyChanged = composer.changedInstance(order) or composer.changed(showMessage)
        var rebuyValue: Any? = composer.rememberedValue()
        if (rebuyChanged || rebuyValue == Composer.Empty) {
            rebuyValue = RebuyAction(order, showMessage)
            composer.updateRememberedValue(rebuyValue)
        }
        val onRebuy = rebuyValue as () -> Unit
        composer.endReplaceGroup()

        // A composable can't be called by name with an explicit composer: the card is wrapped in a
        // composable lambda, whose compiled form takes (composer, changed).
        (@Composable {
        // While the order, the reminders state and the callbacks stay the same, the card receives
        // the same action instances as in the last composition.
        OrderCard(
            order = order,
            eta = eta,
            onOpenProduct = onOpenProduct,
            onRefund = onRefund,
            onRemind = onRemind,
            onPay = onPayClick,
            onRebuy = onRebuy,
        )
        } as (Composer, Int) -> Unit)(composer, 0)
        // This closes the group opened right after the cast. That group encloses the four remember
        // groups and the card, which keeps the groups balanced.
        composer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
