/*
 * Renders one filter chip for each lazy-list slot from a list of OrderStatus values. A null entry
 * stands for all orders. invoke runs the same skip check as the order item content. It then takes
 * the chip text and the selected flag from the shared selected-status State, and builds a
 * remembered SelectStatusAction that forwards the click to the view model.
 */
package com.ixdanex.store.feature.orders

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.ixdanex.store.data.model.OrderStatus
import com.ixdanex.store.ui.components.AppChip

/**
 * items may contain null, which the nullable cast accepts. Any entry that is not a status makes
 * that cast throw.
 */
class StatusChipsContent(
    private val items: List<Any?>,
    private val vm: OrdersViewModel,
    private val selectedStatusState: State<OrderStatus?>,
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
        // Scope bits are 0x4 if scope changed since the last composition and 0x2 if not. They are
        // checked only when the caller left 0x6 clear.
        if (changed and 0x6 == 0) {
            dirty = dirty or if (composer.changed(scope)) 0x4 else 0x2
        }
        // Index bits are 0x20 if the index changed and 0x10 if not.
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // Nothing changed since the last composition
        if (dirty and 0x93 == 0x92 && composer.skipping) {
            // Skips only when scope and index were both reported unchanged, with 0x80 set and 0x1
            // clear in changed.
            return composer.skipToGroupEnd()
        }
        if (isTraceInProgress()) {
            traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
        }
        // A null status stands for "all orders"
        val status = items[index] as OrderStatus?
        composer.startReplaceGroup(876861699)
        sourceInformation(composer, "C*126@5583L27,123@5425L207:OrdersScreen.kt#gpn5dj")
        // The null entry gets the fixed label on this line, and every other entry uses its status
        // label.
        val label = status?.label ?: "全部"
        // Because of ==, the null chip counts as selected when the selected status is also null.
        // Reading the State here recomposes the chip when the selection changes.
        val selected = status == selectedStatusState.value
        composer.startReplaceGroup(-1218635252)
        sourceInformation(composer, "CC(remember):OrdersScreen.kt#9igjgp")
        // The click action is reused until the view model instance or this chip's status changes.
        val clickChanged = composer.changedInstance(vm) or composer.changed(status)
        var clickValue: Any? = composer.rememberedValue()
        if (clickChanged || clickValue == Composer.Empty) {
            clickValue = SelectStatusAction(vm, status)
            composer.updateRememberedValue(clickValue)
        }
        val onClick = clickValue as () -> Unit
        composer.endReplaceGroup()
        // A composable can't be called by name with an explicit composer: the chip is wrapped in a
        // composable lambda, whose compiled form takes (composer, changed).
        (@Composable {
        // While vm and status stay the same, the chip receives the same onClick instance across
        // recompositions.
        AppChip(
            text = label,
            selected = selected,
            onClick = onClick,
        )
        } as (Composer, Int) -> Unit)(composer, 0)
        // Closes the group opened after the cast, which keeps groups balanced around the remember
        // group and the chip.
        composer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
