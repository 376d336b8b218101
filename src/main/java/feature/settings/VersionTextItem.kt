/*
 * Draws one small, muted text label with start and bottom padding taken from Dimens;
 * ChangelogScreen places it after the last VersionCard in its LazyColumn.
 */
package feature.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.Dimens

// Footer line shown below the version list
@Composable
internal fun VersionTextItem() {
    Text(
        text = "当前版本 v0.8.4",
        modifier = Modifier.padding(start = Dimens.versionTextPadding, bottom = Dimens.versionTextPadding),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )
}
