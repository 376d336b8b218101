/*
 * Builds the card for one assist campaign from the campaign data [card] and the current user's
 * participation record [assist], which may be null. A header row shows an icon, the title and
 * subtitle, and the reward text. Below it sits a summary line with the required helpers and any
 * helper reward. When a record exists, a progress bar and a status line follow. The bottom action
 * depends on the record: no record gives a launch button wired to onAssist, a claimed record gives
 * plain text, and any other record gives a button that passes the record's activityId to onHelp.
 */
package app.assist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Group
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.AssistActivity
import app.model.AssistParticipation
import app.ui.theme.AppTheme
import ui.theme.Dimens
import text.PriceFormatter

/**
 * 助力活动卡片。
 *
 * 卡片结构：图标 + 标题/副标题 + 右侧券额；所需助力人数摘要行；已参与时的进度条与状态文字；底部操作——未参与「发起助力」、
 * 参与未领「查看进度 / 去领奖」、已领「奖励已领取」（仅文字）。[assist] 为该活动当前用户的参与记录，可空。
 */
@Composable
internal fun AssistActivityCard(
    assist: AssistParticipation?,
    canAssist: Boolean,
    onAssist: () -> Unit,
    onHelp: (String) -> Unit,
    card: AssistActivity,
) {
    Column(modifier = Modifier.padding(Dimens.cardPadding)) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A fixed 44dp circular badge holds the 24dp group icon, which is tinted primary
            // against the primary container background.
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .background(MaterialTheme.colorScheme.primaryContainer, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Rounded.Group,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
            // Weight 1 lets the title column take the remaining row width, so the reward text on
            // the right keeps its natural size while the title is cut to one line with an
            // ellipsis.
            Column(modifier = Modifier.weight(1f).padding(start = Dimens.smallGap)) {
                Text(
                    text = card.title,
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // A blank subtitle (empty or whitespace only) falls back to an invite line built
                // from requiredHelpers, so 3 gives "邀 3 位好友助力".
                val sub = if (card.subtitle.isBlank()) {
                    "邀 ${card.requiredHelpers} 位好友助力"
                } else {
                    card.subtitle
                }
                Text(
                    text = sub,
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // Only a positive amount is shown as a formatted coupon value. Zero or a negative
            // amount shows the generic gift text instead.
            val reward = if (card.rewardAmount > 0) {
                "¥" + PriceFormatter.format(card.rewardAmount) + "券"
            } else {
                "专属好礼"
            }
            Text(
                text = reward,
                style = MaterialTheme.typography.labelLarge,
                color = AppTheme.extendedColors.accent,
                fontWeight = FontWeight.Bold,
            )
        }

        Spacer(modifier = Modifier.height(Dimens.smallGap))
        // The helper-reward part is appended only when helperRewardAmount is positive. A value of
        // zero leaves just "需 3 人助力" for 3 required helpers.
        var summary = "需 ${card.requiredHelpers} 人助力"
        if (card.helperRewardAmount > 0) {
            summary += " · 助力好友得 ¥" + PriceFormatter.format(card.helperRewardAmount) + "券"
        }
        Text(
            text = summary,
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        // Progress and status appear only when the user already has a participation record for
        // this campaign.
        if (assist != null) {
            Spacer(modifier = Modifier.height(Dimens.mediumGap))
            val total = assist.requiredHelpers
            // This is the fraction of helpers gathered, so 2 of 5 gives 0.4. A requiredHelpers of
            // zero or less shows a full bar instead of dividing by zero.
            val progress =
                if (total > 0) assist.helpersCount.toFloat() / total.toFloat() else 1f
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(6.dp)
                    .clip(RoundedCornerShape(Dimens.cornerRadius)),
            )
            Spacer(modifier = Modifier.height(Dimens.sectionGap))
            // claimed is checked before completed, so a claimed record always shows the claimed
            // text. Any other record shows a count such as "已助力 2/5 人".
            val status: String = when {
                assist.claimed -> "已完成并领取奖励"
                assist.completed -> "助力完成，去领取奖励"
                else -> "已助力 ${assist.helpersCount}/${assist.requiredHelpers} 人"
            }
            // The color depends only on completed and not on claimed, so a claimed record that is
            // not marked completed keeps the regular variant color.
            val statusColor = if (assist.completed) {
                AppTheme.extendedColors.muted
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            }
            Text(
                text = status,
                style = MaterialTheme.typography.labelSmall,
                color = statusColor,
            )
        }

        Spacer(modifier = Modifier.height(Dimens.smallGap))
        if (assist == null) {
            // 发起请求进行中时按钮不可点，标签显示「发起中…」。
            val onClick = onAssist
            // canAssist acts as the in-progress flag here. When it is true, the button is disabled
            // and AssistLaunchLabel shows the pending text. When it is false, the button is
            // enabled and shows the launch text.
            val enabled = !canAssist
            Button(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                shape = RoundedCornerShape(Dimens.cornerRadius),
            ) { AssistLaunchLabel(canAssist) }
        } else if (assist.claimed) {
            Text(
                text = "奖励已领取",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        } else {
            // The lambda captures this record's activityId for onHelp. The same button serves both
            // viewing progress and claiming, and RewardActionLabel picks its text from completed.
            val id = assist.activityId
            val onClick = { onHelp(id) }
            Button(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(Dimens.cornerRadius),
            ) { RewardActionLabel(assist) }
        }
    }
}
