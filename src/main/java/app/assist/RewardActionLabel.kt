/*
 * In the card, this labels the button for records that are not yet claimed. A completed record
 * shows the claim text, and any other record shows the view-progress text.
 */
package app.assist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.model.AssistParticipation

/** 已参与助力时的按钮标签：完成后为「去领奖」，否则为「查看进度」。 */
@Composable
internal fun RowScope.RewardActionLabel(assist: AssistParticipation) {
    val action = if (assist.completed) "去领奖" else "查看进度"
    Text(text = action, fontWeight = FontWeight.Bold)
}
