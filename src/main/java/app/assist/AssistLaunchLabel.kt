/*
 * Picks the launch button text from pending: true shows the in-progress text and false shows the
 * launch text.
 */
package app.assist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** 「发起助力」按钮标签；发起请求进行中时显示「发起中…」。 */
@Composable
internal fun RowScope.AssistLaunchLabel(pending: Boolean) {
    val msg = if (pending) "发起中…" else "发起助力"
    Text(text = msg, fontWeight = FontWeight.Bold)
}
