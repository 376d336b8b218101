/*
 * Renders two single-line text fields stacked in a column with an item-spacing gap, one bound to
 * companyState and one to numberState. Each field shows its state's current value and hands edits
 * to a ValueUpdater built with that same state and its own code, so typing goes back into the
 * caller's state and recomposes the field. The labels come from shared composable singletons.
 */
package app.orderdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.address.ui.ValueUpdater
import ui.theme.Dimens

class ReturnDialogContent(
    private val companyState: MutableState<String>,
    private val numberState: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OutlinedTextField(
                value = companyState.value,
                onValueChange = remember { ValueUpdater(companyState, 17) },
                label = ComposableSingletons.orderDetailLambda27,
                singleLine = true
            )
            Spacer(modifier = Modifier.height(Dimens.itemSpacing))
            OutlinedTextField(
                value = numberState.value,
                onValueChange = remember { ValueUpdater(numberState, 18) },
                label = ComposableSingletons.orderDetailLambda28,
                singleLine = true
            )
        }
    }
}
