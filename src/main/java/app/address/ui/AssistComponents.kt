package app.address.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The address edit screen's fixed slot contents: back icon, field labels and the save label.
 */
internal object AssistComponents {
    val backButtonContent: @Composable () -> Unit = {
        Icon(Icons.Rounded.ArrowBack, contentDescription = "返回", tint = MaterialTheme.colorScheme.onBackground)
    }
    val nameLabel: @Composable () -> Unit = { Text("收货人") }
    val phoneLabel: @Composable () -> Unit = { Text("手机号码") }
    val detailLabel: @Composable () -> Unit = { Text("详细地址") }
    val saveButtonContent: @Composable RowScope.() -> Unit = { Text("保存地址", style = MaterialTheme.typography.titleMedium) }
}
