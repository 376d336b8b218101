/*
 * Shows bold in-progress text while claiming is true, and the claim prompt otherwise.
 */
package app.assist

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * 领取按钮内容
 *
 * @param claiming 是否正在提交
 */
@Composable
internal fun ClaimButtonLabel(claiming: Boolean) {
    Text(
        text = if (claiming) "领取中…" else "领取奖励",
        fontWeight = FontWeight.Bold
    )
}
