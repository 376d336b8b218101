/*
 * Draws a banner row saying that feedback goes straight to the merchant back office and is not
 * shown publicly. A round icon badge sits on the left, and a title with an explanatory line sits
 * on the right. Each invocation reads its colors from the ColorScheme held since construction and
 * its text styles from MaterialTheme.
 */
package feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Send
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ui.theme.Dimens

class MerchantHintRowLambda(
    private val colorScheme: ColorScheme
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.cardPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The badge is a 40 dp circle filled with the surface color at 70% opacity, so the
            // background behind the row shows through. The 20 dp icon centred in it leaves 10 dp
            // on each side.
            Box(
                Modifier
                    .size(40.dp)
                    .background(
                        colorScheme.surface.copy(alpha = 0.7f),
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // With a null contentDescription, accessibility services skip the icon and rely on
                // the title text.
                Icon(
                    Icons.Rounded.Send,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = colorScheme.primary
                )
            }
            Spacer(Modifier.width(Dimens.itemSpacing))
            // weight(1f) gives the text all width left after the 40 dp badge and the spacer, so
            // long text wraps instead of overflowing. Alignment.Top keeps the badge level with the
            // title when the body runs to several lines.
            Column(Modifier.weight(1f)) {
                Text(
                    "反馈直达商家后台",
                    color = colorScheme.onPrimaryContainer,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(Modifier.height(Dimens.textSpacing))
                // The 85% alpha dims the body against the title while keeping the same hue.
                Text(
                    "每条反馈都会进入商家的意见箱，由专人跟进；内容不会公开展示。",
                    color = colorScheme.onPrimaryContainer.copy(alpha = 0.85f),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
