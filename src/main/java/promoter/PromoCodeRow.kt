/*
 * Shows the promo code next to a copy button in one row, with a small label stacked over the bold
 * code on the left. A single blank test on promoCode controls both the text on screen and whether
 * copying is allowed. The copy action itself is left to the caller's onCopyClick.
 */
package promoter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import ui.theme.Dimens

@Composable
internal fun PromoCodeRow(
    promoCode: String,
    onCopyClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.sectionSpacing, vertical = Dimens.itemSpacing),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the button leaves, which pushes the
        // button to the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "推广码",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // A blank or whitespace-only code shows a dash, so the bold line never renders empty.
            Text(
                text = if (promoCode.isBlank()) "—" else promoCode,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurface
            )
        }

        // This is the inverse of the same blank test, so copying is enabled only while a real
        // code, not the dash, is on screen.
        OutlinedButton(
            onClick = onCopyClick,
            enabled = promoCode.isNotBlank(),
            content = CartRowCallback.copyButtonContent
        )
    }
}
