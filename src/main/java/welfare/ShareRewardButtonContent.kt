/*
 * Picks the share-reward button label from the login flag and the reward info; the when branches
 * are checked in order, so the first match wins.
 */
package welfare

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.model.ShareInfo

@Composable
fun RowScope.ShareRewardButtonContent(loggedIn: Boolean, reward: ShareInfo?) {
    val text = if (!loggedIn) {
        "登录后参与"
    } else when {
        reward == null -> "加载中…"
        !reward.enabled -> "暂未开启"
        reward.claimedToday -> "今日已领"
        // Only reached when enabled and not claimed today; zero or negative remaining counts as
        // sold out.
        reward.remaining <= 0 -> "今日已领完"
        else -> "分享领奖"
    }
    Text(
        text = text,
        fontWeight = FontWeight.Bold
    )
}
