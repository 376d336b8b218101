/*
 * Lays out a card showing the promotion link, copy and share buttons, and an optional commission
 * line. Both click callbacks are passed through untouched, so copying and sharing happen in the
 * caller, and the card only decides when the buttons can be pressed. Whether the link is blank
 * drives two things: the dash placeholder and the disabled state of both buttons.
 */
package promoter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import java.math.BigDecimal
import ui.theme.Dimens

private class ShareCardContent(
    private val link: String,
    private val commissionRate: Double,
    private val onCopyClick: () -> Unit,
    private val onShareClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(Dimens.spacingExtraLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text("推广链接", style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(Dimens.spacingSmall))
            // A blank link is shown as a dash
            val displayLink = if (link.isBlank()) "—" else link
            Text(displayLink, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Spacer(Modifier.height(Dimens.spacingLarge))
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
                verticalAlignment = Alignment.Top,
            ) {
                // Each button takes weight 1f, so the two split the row width equally, and a blank
                // link disables both buttons alike.
                OutlinedButton(
                    onClick = onCopyClick,
                    modifier = Modifier.weight(1f),
                    enabled = !link.isBlank(),
                    content = {
                        Icon(Icons.Default.ContentCopy, contentDescription = null, modifier = Modifier.size(ButtonDefaults.IconSize))
                        Spacer(Modifier.width(ButtonDefaults.IconSpacing))
                        Text("复制链接")
                    }
                )
                Button(
                    onClick = onShareClick,
                    modifier = Modifier.weight(1f),
                    enabled = !link.isBlank(),
                    content = {
                        Icon(Icons.Default.Share, contentDescription = null, modifier = Modifier.size(ButtonDefaults.IconSize))
                        Spacer(Modifier.width(ButtonDefaults.IconSpacing))
                        Text("分享链接")
                    }
                )
            }
            // Only a positive rate adds the commission line, so zero or a negative value leaves
            // the card ending at the buttons.
            if (commissionRate > 0) {
                Spacer(Modifier.height(Dimens.spacingSmall))
                // The rate is read as a fraction and shown as a whole percent. BigDecimal.valueOf
                // goes through the decimal text of the Double, so 0.29 becomes exactly 29, where
                // 0.29 * 100 in plain Double arithmetic gives 28.999999999999996 and would
                // truncate to 28. toInt still drops any fraction: 0.125 becomes 12.5 and is shown
                // as 12%.
                Text("推广成交可得 ${BigDecimal.valueOf(commissionRate).movePointRight(2).toInt()}% 佣金",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.primary)
            }
        }
    }
}
