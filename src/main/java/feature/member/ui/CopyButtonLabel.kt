/*
 * Supplies a fixed button content lambda for a copy action: a 16 dp copy icon, a spacingSmall gap,
 * then the copy text. The icon has no content description, so only the text next to it names the
 * action.
 */
package feature.member.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.Dimens

val CopyButtonLabel: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.Rounded.ContentCopy,
        contentDescription = null,
        modifier = Modifier.size(16.dp)
    )
    Spacer(modifier = Modifier.width(Dimens.spacingSmall))
    Text("复制")
}
