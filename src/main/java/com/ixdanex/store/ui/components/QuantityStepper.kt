/*
 * Shows a pill-shaped "- n +" control that holds no count of its own: it renders the quantity it
 * is given and reports quantity minus or plus one through onQuantityChange, so the caller must
 * store the new value for the display to change. Each button is disabled and dimmed once the count
 * reaches min or max.
 */
package com.ixdanex.store.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ixdanex.store.ui.theme.Dimens

/** Quantity stepper (- n +) with a pill outline. */
@Composable
fun QuantityStepper(
    quantity: Int,
    onQuantityChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    min: Int = 1,
    max: Int = 99,
) {
    // The caller's modifier applies to this outlined surface, so it sizes and places the whole
    // pill rather than any inner part.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.pillRadius),
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The onClick guard repeats the enabled check, so a decrement never goes past min;
            // with quantity 1 and the default min of 1, nothing is sent.
            IconButton(
                onClick = { if (quantity > min) onQuantityChange(quantity - 1) },
                modifier = Modifier.size(32.dp),
                enabled = quantity > min,
            ) {
                // When the count is at min, the icon tint drops to onSurfaceVariant at 40% alpha,
                // matching the disabled button.
                Icon(
                    Icons.Rounded.Remove, contentDescription = "减少",
                    modifier = Modifier.size(16.dp),
                    tint = if (quantity > min) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
                )
            }
            // The fixed 24 dp width keeps both buttons in place when the number changes length,
            // for example from 9 to 10.
            Text(
                text = quantity.toString(),
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.width(24.dp),
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onSurface,
            )
            // The increment stops at max: at 99 with the default max, the button is disabled and
            // 100 is never sent.
            IconButton(
                onClick = { if (quantity < max) onQuantityChange(quantity + 1) },
                modifier = Modifier.size(32.dp),
                enabled = quantity < max,
            ) {
                // When enabled, the plus icon is tinted primary, while the minus icon uses
                // onSurface.
                Icon(
                    Icons.Rounded.Add, contentDescription = "增加",
                    modifier = Modifier.size(16.dp),
                    tint = if (quantity < max) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
                )
            }
        }
    }
}
