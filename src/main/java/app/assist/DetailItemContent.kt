/*
 * Picks one of two header cards for an assist detail list item.
 */
package app.assist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.model.AssistView

class DetailItemContent(
    val state: AssistView,
    val kind: Int
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Kind 0 gives AssistHero; every other value, negatives included, gives ProgressCard.
        when (kind) {
            0 -> AssistHero(state = state)
            else -> ProgressCard(state = state)
        }
    }
}
