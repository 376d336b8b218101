/*
 * Draws the bottom bar with the payable amount on the left and one action button pushed to the
 * right end. The button has two modes: with hasSelection it edits the address, otherwise it
 * submits the order, and both its label and its callback follow that flag.
 */
package checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import app.ui.components.PriceText
import ui.theme.Dimens

@Composable
fun SubmitBarContent(
    amount: Double,
    hasSelection: Boolean,
    onEditClick: () -> Unit,
    onSubmitClick: () -> Unit,
    isSubmitting: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.bottomBarHeight)
            .padding(horizontal = Dimens.screenPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "实付",
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.width(Dimens.inlineSpacing))
        PriceText(price = amount, large = true)
        // This weighted spacer takes all leftover width, pushing the button to the end of the row.
        Spacer(Modifier.weight(1f))
        // The button is disabled while isSubmitting in either mode, so neither callback can fire
        // again until the caller clears the flag; label and action read the same hasSelection
        // value.
        Button(
            onClick = { if (hasSelection) onEditClick() else onSubmitClick() },
            enabled = !isSubmitting,
            shape = RoundedCornerShape(Dimens.buttonCorner),
            contentPadding = PaddingValues(horizontal = Dimens.buttonPaddingHorizontal, vertical = Dimens.buttonPaddingVertical)
        ) {
            Text(if (hasSelection) "修改地址" else "提交订单")
        }
    }
}
