/*
 * Holds three button contents. Each lays out a 16 dp icon, a smallSpacing gap (Xiaolu.gap8) and a
 * label inside the button's row.
 */
package promoter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.Dimens

/** Button contents of the poster card: save, share and copy. */
object CartRowCallback {
    /**
     * The RowScope receiver lets this be passed as a Button's content. The icon has no description
     * because the label names the action.
     */
    val saveButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Rounded.Download, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(Dimens.smallSpacing))
        Text("保存海报")
    }
    /**
     * Same layout as the save content, with the share icon.
     */
    val shareButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Rounded.Share, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(Dimens.smallSpacing))
        Text("分享海报")
    }
    /**
     * Same layout again, with the copy icon and a shorter label.
     */
    val copyButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Rounded.ContentCopy, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(Dimens.smallSpacing))
        Text("复制")
    }
}
