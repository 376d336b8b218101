package app.address.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Placeholder of an empty region field: a field stays disabled until the level above is picked.
 */
@Composable
fun RegionPlaceholder(enabled: Boolean) {
    Text(if (enabled) "请选择" else "请先选择上一级")
}
