/*
 * Lists payment methods as single-choice rows under a caption, each row a radio button followed by
 * the method's name and, for unavailable methods, its hint. Selection is hoisted: the composable
 * holds no state and marks as selected the row whose id equals selectedId. Taps are reported
 * through onSelect(id), so the caller must update selectedId for the choice to show. If selectedId
 * matches no method, no row appears selected.
 */
package app.payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.pay.PayMethod
import ui.theme.Dimens

@Composable
fun PaymentMethodsContent(
    options: ArrayList<PayMethod>,
    onSelect: (String) -> Unit,
    selectedId: String
) {
    Column(Modifier.padding(Dimens.cardPadding)) {
        Text(
            "汇聚支付方式", style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.height(Dimens.titleSpacing))

        // Rows appear in the order of options. If two methods share an id, both show as selected
        // together.
        for (method in options) {
            val enabled = method.enabled
            val hint = method.hint
            // The whole row is a click target, so tapping the name selects the method just as
            // tapping the radio does. When enabled is false, clickable ignores taps.
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable(
                        enabled = enabled
                    ) {
                        onSelect(
                            method.id
                        )
                    }
                    .padding(vertical = Dimens.optionVerticalPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The radio and the row call onSelect with the same id, so a disabled method
                // cannot be chosen through either one.
                RadioButton(
                    selected = method.id == selectedId,
                    onClick = { onSelect(method.id) },
                    enabled = enabled,
                )
                Spacer(Modifier.width(Dimens.radioTextSpacing))
                Column(Modifier.weight(1f)) {
                    // A disabled method's name is dimmed with onSurfaceVariant instead of
                    // onSurface.
                    Text(
                        method.name, style = MaterialTheme.typography.bodyLarge,
                        color = if (enabled) MaterialTheme.colorScheme.onSurface
                        else MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    // The hint explains why a disabled method cannot be chosen
                    if (!enabled && !hint.isBlank()) {
                        // A hint made only of whitespace counts as blank and is not shown.
                        Text(
                            hint, style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
            }
        }
    }
}
