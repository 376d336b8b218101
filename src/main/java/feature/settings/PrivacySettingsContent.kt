/*
 * Lays out two toggle rows, for personalised recommendations and for notifications, separated by a
 * divider. Each switch shows a State passed in by the caller. Toggles on the first row go straight
 * to a SettingsSync setter. Toggles on the second row go through NotificationPermissionCallback,
 * so turning notifications on can also prompt for the permission.
 */
package feature.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.Recommend
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.shop.SettingsSync
import ui.theme.Dimens

private class PrivacySettingsContent(
    private val context: Context,
    private val personalizedState: State<Boolean>,
    private val notificationsState: State<Boolean>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = Dimens.itemGap),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reading .value during composition subscribes this block to the state, so the switch
            // redraws whenever the state changes.
            SwitchRow(
                Icons.Rounded.Recommend, "个性化推荐", personalizedState.value, SettingsSync::setPersonalizedRecommend
            )
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            // A new callback is built on each recomposition. The context is kept only so this
            // callback can run its permission check.
            SwitchRow(
                icon = Icons.Rounded.Notifications,
                label = "消息通知",
                checked = notificationsState.value,
                onToggle = NotificationPermissionCallback(context)
            )
        }
    }
}
