package app.legal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the consent screen's two buttons. */
object ConsentButtons {
    val agreeLabel: @Composable RowScope.() -> Unit = { Text("同意并继续") }
    val exitLabel: @Composable RowScope.() -> Unit = { Text("不同意并退出") }
}
