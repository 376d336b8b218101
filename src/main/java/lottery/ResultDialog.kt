/*
 * Lays out the body of a draw result as a centered column. It shows a semibold title supplied by
 * the caller, then a fixed line about the chance this draw used, then the remaining chances taken
 * from the result. Spacing between the lines comes from Dimens, with a larger gap before the
 * remaining-chances line.
 */
package lottery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.model.LotteryResult
import ui.theme.Dimens

/**
 * Of archive, only remainingChances is read; all other text comes from title or fixed strings.
 */
@Composable
internal fun ResultDialog(title: String, archive: LotteryResult) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        // This line is fixed text, and nothing from archive feeds it.
        Text(
            text = "本次消耗 1 次购物抽奖机会",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(modifier = Modifier.height(Dimens.spacingLarge))
        // remainingChances is inserted as is, so a value of 3 renders as "该档剩余机会：3 次".
        Text(
            text = "该档剩余机会：${archive.remainingChances} 次",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
