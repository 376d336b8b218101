/*
 * Builds the entries of a reason dropdown. For each string in the list chosen by kind, it emits
 * one menu item, and both the item's text and its click handler get a code that depends on kind.
 * The caller's reason and expanded states are handed to each handler.
 */
package app.orderdetail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.address.ui.TextContent
import app.orders.UserLambdas

class ReasonMenuContent(
    private val reasonState: MutableState<String>,
    private val expandedState: MutableState<Boolean>,
    private val kind: Int
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // kind 0 lists the order detail reasons, any other kind the order list reasons
        val reasons = if (kind == 0) refundReasons else UserLambdas.refundReasons
        reasons.forEach { option ->
            val text: @Composable () -> Unit = {
                TextContent(
                    option,
                    if (kind == 0) 2 else 3
                )()
            }
            // Keyed on the option, so each row keeps its own handler across recompositions, and a
            // new one is built when that row's string changes.
            val onClick = remember(option) {
                SelectOptionAction(option, reasonState, expandedState, if (kind == 0) 0 else 1)
            }
            DropdownMenuItem(text = text, onClick = onClick)
        }
    }
}
