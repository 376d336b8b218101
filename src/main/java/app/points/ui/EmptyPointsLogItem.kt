/*
 * Shows the empty points-log message: there are no records yet, and a successful payment earns
 * points based on the amount actually paid.
 */
package app.points.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.Dimens

/* ===================== UI 组件 ===================== */
class EmptyPointsLogItem {
    /**
     * As an operator invoke, an instance is called like a composable from a lazy list item block.
     */
    @Composable
    operator fun invoke(it: LazyItemScope) {
        Text(
            "还没有积分记录，支付成功后会按实付金额赠送积分",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(top = Dimens.topPadding)
        )
    }
}
