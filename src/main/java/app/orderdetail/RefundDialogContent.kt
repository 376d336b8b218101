/*
 * Lays out the after-sales dialog body as one column: a label with two chips that pick the type,
 * then a label with a full-width button that opens a reason dropdown. The caller owns all three
 * states and passes them in. The chips read typeState to show which one is selected. The button
 * shows the current reason through ButtonContent. The menu's visibility follows expandedState,
 * which ReasonMenuContent receives together with reasonState.
 */
package app.orderdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.screens.ButtonContent
import app.ui.components.ChipComponents
import ui.theme.Dimens

class RefundDialogContent(
    private val typeState: MutableState<String>,
    private val expandedState: MutableState<Boolean>,
    private val reasonState: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "\u552e\u540e\u7c7b\u578b", style = MaterialTheme.typography.bodyMedium)
            Spacer(modifier = Modifier.height(Dimens.itemSpacing))
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                verticalAlignment = Alignment.Top
            ) {
                // Selected only when typeState holds exactly "REFUND_ONLY". Any other value leaves
                // this chip unselected, so both chips can appear unselected at once.
                ChipComponents.Chip(
                    text = "\u4ec5\u9000\u6b3e",
                    selected = typeState.value == "REFUND_ONLY",
                    onClick = remember { AssistComposables(typeState, 1) }
                )
                ChipComponents.Chip(
                    text = "\u9000\u8d27\u9000\u6b3e",
                    selected = typeState.value == "RETURN_REFUND",
                    onClick = remember { AssistComposables(typeState, 2) }
                )
            }
            Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
            Text(text = "\u9000\u6b3e\u539f\u56e0", style = MaterialTheme.typography.bodyMedium)
            Spacer(modifier = Modifier.height(Dimens.itemSpacing))
            // The Box gives the menu an anchor, since DropdownMenu places itself relative to its
            // parent, which here holds the full-width button.
            Box(contentAlignment = Alignment.TopStart) {
                OutlinedButton(
                    onClick = remember { AssistComposables(expandedState, 3) },
                    modifier = Modifier.fillMaxWidth(),
                    content = { ButtonContent(reasonState, 1)(this) }
                )
                // Passing kind 0 makes ReasonMenuContent read the package-level refundReasons
                // list, use text code 2 and build its handlers with code 0.
                DropdownMenu(
                    expanded = expandedState.value,
                    onDismissRequest = remember { AssistComposables(expandedState, 4) },
                    content = { ReasonMenuContent(reasonState, expandedState, 0)(this) }
                )
            }
        }
    }
}
