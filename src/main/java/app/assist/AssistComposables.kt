/*
 * Keeps button and hint content as top-level composable lambdas, so callers reuse one instance
 * rather than building a new lambda on each recomposition. RowScope receivers fit Button content
 * slots, and LazyItemScope receivers fit lazy list items.
 */
package app.assist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// 助力详情页按钮文字提取为单例
internal val loginButtonText: @Composable RowScope.() -> Unit = {
    Text("登录 / 注册")
}

/**
 * Renders the same text as assistRetryButtonText, and loginButtonText matches
 * assistLoginButtonText.
 */
internal val retryButtonText: @Composable RowScope.() -> Unit = {
    Text("重试")
}

// 空状态提示文案提取为单例
internal val noFriendsHint: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "还没有好友助力，邀请好友来帮忙吧",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )
}

// 助力页按钮文字提取为单例
internal val assistLoginButtonText: @Composable RowScope.() -> Unit = {
    Text("登录 / 注册")
}

internal val assistRetryButtonText: @Composable RowScope.() -> Unit = {
    Text("重试")
}

// 助力页提示文案提取为单例
internal val assistInviteHint: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "邀请 2~5 位好友助力，完成后即可领取专属好券",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )
}
