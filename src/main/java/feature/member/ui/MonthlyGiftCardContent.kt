/*
 * Renders the monthly member gift card as a header row with icon, title and month, then a status
 * line and a full-width claim button. Status and button text are chosen from the MemberMonthly
 * flags by ordered when branches. The button is enabled only when the gift is claimable and no
 * claim is in progress.
 */
package feature.member.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CardGiftcard
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.MemberMonthly
import ui.theme.Dimens

@Composable
fun MonthlyGiftCardContent(
    info: MemberMonthly,
    claiming: Boolean,
    onClaim: () -> Unit,
) {
    // Branch order decides ties: a disabled feature wins over every other flag, and claimed wins
    // over claimable, so enabled, claimed and claimable all true shows the claimed count.
    val status = when {
        !info.enabled -> "会员礼包暂未开启"
        info.claimed -> "已领取 ${info.couponCount} 张会员券"
        // The claimable count is the number of template IDs; couponCount is used only once
        // claimed.
        info.claimable -> "可领取 ${info.templateIds.size} 张会员专属券"
        !info.hasPaid -> "完成首单后即可领取每月礼包"
        else -> "本月暂无可领取礼包"
    }
    // Unlike status, enabled is not checked here and claiming overrides every case, so a disabled
    // gift with claimed set shows the claimed button text beside the not-enabled status.
    val buttonText = when {
        claiming -> "领取中…"
        info.claimed -> "本月已领取"
        info.claimable -> "立即领取"
        !info.hasPaid -> "完成首单后领取"
        else -> "暂无可领取"
    }
    val canClaim = info.claimable && !claiming
    Column(
        modifier = Modifier.padding(Dimens.spacingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Rounded.CardGiftcard,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(Modifier.width(Dimens.spacingSmall))
            Text(
                text = "本月会员礼包",
                modifier = Modifier.weight(1.0f),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                text = info.month,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
        Spacer(Modifier.height(Dimens.spacingSmall))
        Text(
            text = status,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(Modifier.height(Dimens.spacingMedium))
        Button(
            onClick = onClaim,
            modifier = Modifier.fillMaxWidth(1.0f),
            enabled = canClaim,
            shape = RoundedCornerShape(Dimens.cornerRadius)
        ) {
            Text(text = buttonText, fontWeight = FontWeight.Bold)
        }
    }
}
