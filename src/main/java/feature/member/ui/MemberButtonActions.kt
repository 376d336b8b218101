package feature.member.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Shared button contents of the member screen. */
object MemberButtonActions {
    /** Copies the invite code. */
    val codeButtonContent: @Composable RowScope.() -> Unit = CopyButtonLabel
    val linkButtonContent: @Composable RowScope.() -> Unit = { Text("复制邀请链接") }
    val loginContent: @Composable RowScope.() -> Unit = { Text("去登录") }
    val backContent: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "返回", tint = MaterialTheme.colorScheme.onBackground)
    }
    /** Reloads the member screen after a failed load. */
    val buttonContent: @Composable RowScope.() -> Unit = { Text("重新加载") }
}
