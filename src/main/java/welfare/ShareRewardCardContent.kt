/*
 * Draws the share-reward card from two inputs, loggedIn and shareInfo, and reports taps through
 * three callbacks. A header row holds the icon, the title and, for signed-in users with a positive
 * daily limit, today's usage. Below it come a status sentence and then an action row. The main
 * button calls onLoginClick when signed out and onShareClick when signed in; the secondary text
 * button appears only for a signed-in user whose shareInfo has a non-blank shareUrl. The
 * composable keeps no state of its own, so it recomposes whenever the caller passes new values.
 */
package welfare

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.ShareInfo
import ui.theme.Dimens

@Composable
internal fun ShareRewardCardContent(
    loggedIn: Boolean,
    shareInfo: app.model.ShareInfo?,
    onShareClick: () -> kotlin.Unit,
    onLoginClick: () -> kotlin.Unit,
    onSecondaryClick: () -> kotlin.Unit
) {
    Column(
        modifier = Modifier.padding(16.dp, 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Icon(
                imageVector = Icons.Rounded.Share,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.width(Dimens.gapSmall))
            // Weight 1f gives the title the leftover width, which pushes the usage counter to the
            // row's right edge.
            Text(
                text = "分享有礼",
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.weight(1f)
            )
            // A limit of 0 or less hides the counter; with todayCount 2 and dailyLimit 5 it reads
            // 今日 2/5.
            if (loggedIn && shareInfo != null && shareInfo.dailyLimit > 0) {
                Text(
                    text = "今日 ${shareInfo.todayCount}/${shareInfo.dailyLimit}",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
        Spacer(modifier = Modifier.height(Dimens.gapSmall))
        Text(
            text = when {
                !loggedIn -> "登录后分享商品或活动，每天都能领积分或优惠券"
                shareInfo == null -> "分享信息加载中…"
                !shareInfo.enabled -> "分享有礼暂未开启"
                shareInfo.couponTitle.isBlank() ->
                    "分享成功积分 +${shareInfo.pointsPerShare}，每天最多 ${shareInfo.dailyLimit} 次"
                else ->
                    "分享成功得「${shareInfo.couponTitle}」，每天最多 ${shareInfo.dailyLimit} 次"
            },
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(modifier = Modifier.height(Dimens.gapMedium))
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // Signed-out users can always tap to log in. Signed-in users can tap only when
            // canClaim is true, so a null shareInfo disables the button.
            Button(
                onClick = if (loggedIn) onShareClick else onLoginClick,
                enabled = !loggedIn || (shareInfo?.canClaim == true),
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(Dimens.buttonCornerRadius)
            ) {
                ShareRewardButtonContent(loggedIn = loggedIn, reward = shareInfo)
            }
            // Secondary action, shown only when a share link is available
            if (loggedIn && shareInfo != null && !shareInfo.shareUrl.isBlank()) {
                Spacer(modifier = Modifier.width(Dimens.gapMedium))
                TextButton(
                    onClick = onSecondaryClick,
                    content = ShareRewardCardLambdas.textContent
                )
            }
        }
    }
}
