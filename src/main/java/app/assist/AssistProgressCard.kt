/*
 * Renders a card with the helper count against the target, a progress bar, a status line and, when
 * the activity rewards helpers, a note naming that coupon. The participation supplies the counts
 * and flags, while the assist view supplies whether the viewer is the initiator and the activity's
 * reward settings.
 */
package app.assist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.AssistParticipation
import app.model.AssistView
import ui.theme.Dimens
import ui.theme.LocalExtraColors

/**
 * 展示助力进度与领取状态提示。
 */
@Composable
fun AssistProgressCard(participation: AssistParticipation, detail: AssistView) {
    Column(modifier = Modifier.padding(Dimens.contentPadding)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(modifier = Modifier.weight(1f), text = "助力进度", color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
            Text(text = "${participation.helpersCount}/${participation.requiredHelpers}", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Black)
        }
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        // A zero or negative target shows an empty bar instead of an infinite or NaN fraction; for
        // example, 3 of 5 helpers gives 0.6.
        LinearProgressIndicator(progress = { if (participation.requiredHelpers > 0) participation.helpersCount.toFloat() / participation.requiredHelpers else 0f }, modifier = Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(Dimens.progressCornerRadius)))
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        // The checks run in order, so a claimed reward wins over completion, and only an
        // unfinished initiator sees the remaining count while other viewers get the invite text.
        val statusText = when {
            participation.claimed -> "奖励已领取，感谢好友们的支持"
            participation.completed -> "已集齐 ${participation.requiredHelpers} 位好友，可以领奖啦"
            detail.isInitiator -> "还差 ${participation.remaining} 位好友助力"
            else -> "邀请好友来助力，完成后即可领奖"
        }
        // The success color depends on the completed flag alone, so a claimed line gets it only if
        // completed is also set.
        Text(text = statusText, style = MaterialTheme.typography.bodySmall, color = if (participation.completed) LocalExtraColors.current.success else MaterialTheme.colorScheme.onSurfaceVariant)
        val activity = detail.activity
        if (activity.helperRewardAmount > 0) {
            Spacer(modifier = Modifier.height(Dimens.hintSpacing))
            // A blank title falls back to a default coupon name.
            val couponName = activity.helperRewardTitle.ifBlank { "答谢券" }
            Text(text = "每位助力好友可获得「$couponName」", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
