/*
 * Renders one lazy-list item for a promoter: variant 0 shows StatsCard with the whole record, and
 * any other value shows TipsCard with its rate and note.
 */
package promoter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.model.PromoterInfo

private class PromoterItemContent(
    private val variant: Int,
    private val promoter: PromoterInfo,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (variant) {
            0 -> StatsCard(promoter)()
            else -> TipsCard(promoter.rate, promoter.note)()
        }
    }
}
