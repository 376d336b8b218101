/*
 * Shows bold in-progress text while helping is true, and the help prompt otherwise.
 */
package app.assist

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * 助力按钮内容
 *
 * @param helping 是否正在提交
 */
@Composable
internal fun HelpButtonLabel(helping: Boolean) {
    Text(
        text = if (helping) "助力中…" else "帮 TA 助力",
        fontWeight = FontWeight.Bold
    )
}
