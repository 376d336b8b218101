/*
 * Renders a points-for-referrals card: a header with icon, title and reward line, the invite code
 * with an action button, the invite link with a copy button, three counters, and a notice when
 * rewards are off. All data comes from the constructor, and the card holds no state of its own.
 * Clicks go straight to the two callbacks. When inviteStats is null, the counters show 0 and the
 * rate suffix and disabled notice are left out.
 */
package feature.member.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Group
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.ReferralInfo
import text.PriceFormatter
import ui.theme.Dimens

/**
 * All inputs are immutable constructor values, so changed data needs a new instance. inviteStats
 * may be null, and each place that reads it handles null on its own.
 */
class InviteCard(
    private val inviteLink: String,
    private val onCopyLinkClick: () -> Unit,
    private val inviteStats: ReferralInfo?,
    private val inviteCode: String,
    private val onInviteClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(Dimens.cardPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Rounded.Group,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
                Spacer(Modifier.width(Dimens.horizontalGap))
                // The weight gives this column whatever width remains after the icon and gap, so
                // the reward text stays inside the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = "邀请好友赚积分",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // This is the fixed reward sentence; the rate suffix below is appended only in
                    // one case.
                    val builder = StringBuilder("好友首单确认收货后返积分")
                    // The reward rate is a fraction; it is shown as a percentage
                    val ratio = inviteStats?.rewardRate
                    // A null rate is treated as 0.0, so both missing and non-positive rates skip
                    // the suffix rather than showing a zero percentage.
                    if ((ratio ?: 0.0) > 0.0) {
                        // The non-null assertion holds because the check above already excluded
                        // null. For example, a rate of 0.05 becomes 5.0 before formatting, then
                        // goes inside full-width parentheses followed by a percent sign.
                        builder.append("（").append(PriceFormatter.format(ratio!! * 100)).append("%）")
                    }
                    Text(
                        text = builder.toString(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )

                }
            }
            Spacer(Modifier.height(Dimens.verticalGap))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "邀请码",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.width(Dimens.horizontalGap))
                // A blank or whitespace-only code shows a dash placeholder. The weight pushes the
                // button to the row's end.
                Text(
                    text = if (inviteCode.isBlank()) "--------" else inviteCode,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Black,
                    style = MaterialTheme.typography.titleMedium,
                )
                // onInviteClick is passed unchanged, and the button's content comes from
                // MemberButtonActions.
                TextButton(
                    onClick = onInviteClick,
                    content = MemberButtonActions.codeButtonContent
                )
            }
            // A blank link shows a "link being generated" placeholder. maxLines = 1 keeps a long
            // link to a single line.
            Text(
                text = if (inviteLink.isBlank()) "邀请链接生成中…" else inviteLink,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
            // Zero horizontal padding lines the button content up with the text above it. Only
            // vertical padding comes from Dimens.
            TextButton(
                onClick = onCopyLinkClick,
                contentPadding = PaddingValues(
                    0.dp,
                    Dimens.buttonPaddingVertical
                ),
                content = MemberButtonActions.linkButtonContent
            )
            Spacer(Modifier.height(Dimens.sectionGap))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The three stats have equal weights, so they split the full row width into
                // thirds. A missing count shows 0.
                InviteStat(
                    value = (inviteStats?.invitedCount ?: 0).toString(),
                    label = "邀请人数",
                    modifier = Modifier.weight(1f),
                )
                InviteStat(
                    value = (inviteStats?.pendingPoints ?: 0).toString(),
                    label = "待结算积分",
                    modifier = Modifier.weight(1f),
                )
                InviteStat(
                    value = (inviteStats?.settledPoints ?: 0).toString(),
                    label = "已结算积分",
                    modifier = Modifier.weight(1f),
                )
            }
            // This notice appears only when stats are loaded and disabled. Null stats show
            // nothing, so a loading state is not shown as rewards being off. The smart cast works
            // because inviteStats is a private val.
            if (inviteStats != null && !inviteStats.enabled) {
                Spacer(Modifier.height(Dimens.smallGap))
                Text(
                    text = "邀请奖励暂未开启",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }

}
