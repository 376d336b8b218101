/*
 * Shows a full-width, three-line outlined text field bound to remarkState, with a placeholder
 * taken from OrderDetailLambdas.
 */
package app.orderdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.address.ui.FieldUpdater

@Composable
fun RemarkTextField(remarkState: MutableState<String>) {
    OutlinedTextField(
        remarkState.value,
        remember(remarkState) { FieldUpdater(remarkState, 16) },
        modifier = Modifier.fillMaxWidth(),
        placeholder = OrderDetailLambdas.remarkPlaceholder,
        minLines = 3
    )
}
