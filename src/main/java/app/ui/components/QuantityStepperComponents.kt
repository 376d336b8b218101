/*
 * Draws a rounded, outlined stepper that shows a quantity between a minus and a plus button and
 * reports the requested new value through a callback. It holds no state of its own. The caller
 * owns the quantity, receives quantity minus one or plus one from the buttons, and must pass the
 * updated value back in for the displayed number to change.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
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
import ui.theme.Dimens

/**
 * Callers are expected to keep min at or below max. With the defaults of 1 and 99, a quantity of 1
 * disables minus and a quantity of 99 disables plus.
 */
@Composable
fun QuantityStepper(quantity: Int, onQuantityChange: (Int) -> Unit, modifier: Modifier = Modifier, min: Int = 1, max: Int = 99) {
    Surface(modifier = modifier, shape = RoundedCornerShape(Dimens.stepperCornerRadius), color = MaterialTheme.colorScheme.surface, border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            // The emitted value is not clamped, so the enabled flag alone keeps taps inside
            // min..max. The icon tint is dimmed to 40% alpha under the same condition, so the look
            // matches the state.
            IconButton(onClick = { onQuantityChange(quantity - 1) }, enabled = quantity > min, modifier = Modifier.size(32.dp)) { Icon(Icons.Rounded.Remove, contentDescription = "减少", modifier = Modifier.size(16.dp), tint = if (quantity > min) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f)) }
            // The fixed 24 dp width keeps both buttons in place as the number of digits changes.
            Text(text = quantity.toString(), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.onSurface, modifier = Modifier.width(24.dp), textAlign = TextAlign.Center)
            // When active, plus is tinted with the primary colour, while minus uses onSurface.
            IconButton(onClick = { onQuantityChange(quantity + 1) }, enabled = quantity < max, modifier = Modifier.size(32.dp)) { Icon(Icons.Rounded.Add, contentDescription = "增加", modifier = Modifier.size(16.dp), tint = if (quantity < max) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f)) }
        }
    }
}
