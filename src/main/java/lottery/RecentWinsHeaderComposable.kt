/*
 * Renders the bold recent wins title for the lottery grid in titleMedium style and onBackground
 * color, spaced from the content above by Dimens.titlePadding.
 */
package lottery

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import ui.theme.Dimens

@Composable
fun LazyGridItemScope.RecentWinsHeaderComposable() {
    androidx.compose.material3.Text(
        text = "最近中奖记录",
        modifier = androidx.compose.ui.Modifier.padding(top = Dimens.titlePadding),
        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
        color = androidx.compose.material3.MaterialTheme.colorScheme.onBackground,
        style = androidx.compose.material3.MaterialTheme.typography.titleMedium
    )
}
