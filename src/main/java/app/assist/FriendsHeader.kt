/*
 * Shows a bold section title that includes how many helpers the assist detail has.
 */
package app.assist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.model.AssistView

class FriendsHeader(
    val detail: AssistView
) {
    /**
     * Called like a lambda through operator invoke; an empty helpers list shows a count of zero,
     * and itemScope goes unused.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Text(
            text = "助力好友（${detail.helpers.size}）",
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
