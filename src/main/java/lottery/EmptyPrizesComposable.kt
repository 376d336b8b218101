/*
 * Shows a centered, full-width placeholder line in a lazy grid item saying the tier has no
 * drawable prizes, in onSurfaceVariant color and bodyMedium style, padded vertically by
 * Dimens.emptyPadding.
 */
package lottery

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import ui.theme.Dimens

@Composable
fun LazyGridItemScope.EmptyPrizesComposable() {
    androidx.compose.material3.Text(
        text = "该档暂无可抽取的奖品",
        color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.emptyPadding),
        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
        style = androidx.compose.material3.MaterialTheme.typography.bodyMedium
    )
}
