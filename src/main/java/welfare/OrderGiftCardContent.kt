/*
 * Renders an order's gift card: a header row with an icon, a title and a trailing note, then
 * either one placeholder line or one row per entry in state.rules. The placeholder is shown when
 * state.enabled is false or the rule list is empty, so a disabled gift hides its rules even if
 * some exist. Each rule row pairs a formatted threshold price with a single-line gift label.
 */
package welfare

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CardGiftcard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.OrderGiftInfo
import ui.theme.AppColors
import ui.theme.Dimens
import text.PriceFormatter

/**
 * Holds no remembered state; everything shown comes from state and from theme values read during
 * composition.
 */
@Composable
fun OrderGiftCardContent(
    state: OrderGiftInfo,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Rounded.CardGiftcard,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(20.dp)
            )
            Spacer(Modifier.width(Dimens.iconTextGap))
            // weight(1f) gives this title all the width the icon and trailing note leave over,
            // which pushes the note to the row's right edge.
            Text(
                text = "满额赠礼",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f)
            )
            Text(
                text = "支付后自动发放",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
        Spacer(Modifier.height(Dimens.contentGap))
        // Either condition alone selects the placeholder: enabled with zero rules and disabled
        // with three rules both show this single line.
        if (!state.enabled || state.rules.isEmpty()) {
            Text(
                text = "满额赠礼暂未开启",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        } else {
            // Rows follow the list's own order with no sorting or deduplication, so two rules with
            // the same threshold both appear.
            state.rules.forEach { rule ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 3.dp)
                ) {
                    // The price color comes from the composition local's current value, so it
                    // follows whatever the enclosing provider supplies.
                    Text(
                        text = "满 ¥" + PriceFormatter.formatPrice(rule.threshold),
                        color = AppColors.LOCAL_EXTRA_COLORS.current.price,
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.Black
                    )
                    // ifBlank falls back to rule.title when couponTitle is empty or only
                    // whitespace; for example, couponTitle " " with title "X" builds the label
                    // around "X".
                    val couponLabel = "赠「" + rule.couponTitle.ifBlank { rule.title } + "」"
                    // Weight, one line and an ellipsis let a long label shrink to the space left
                    // after the threshold text, instead of wrapping or squeezing that text.
                    Text(
                        text = couponLabel,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = Dimens.contentGap)
                    )
                }
            }
        }
    }
}
