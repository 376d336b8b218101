/*
 * Draws one centred row with an icon followed by a text label, both tinted with the theme's error
 * colour so the log-out entry stands out from ordinary settings rows; it takes no parameters and
 * handles no clicks itself.
 */
package feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Logout
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.Dimens

private object LogoutRowContent {
    @Composable
    operator fun invoke() {
        // Fills the width and centres its children on both axes, so the icon and label sit
        // together in the middle of the row rather than at its start.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.itemGap),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so accessibility services skip the icon and only the
            // text label is announced.
            Icon(
                imageVector = Icons.Rounded.Logout,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.error
            )
            Spacer(Modifier.width(Dimens.iconGap))
            Text(
                text = "退出登录",
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.error
            )
        }
    }
}
