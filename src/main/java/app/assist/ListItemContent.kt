/*
 * Draws one indexed row of a lazy list, either a helper of an assist or a level of a member.
 */
package app.assist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.model.AssistView
import app.model.MemberInfo
import feature.member.ui.MemberComponents

class ListItemContent(
    val source: Any,
    val kind: Int
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // source must match kind: 0 casts to AssistView, any other kind to MemberInfo; a mismatch
        // throws ClassCastException, and an out-of-range index throws too.
        when (kind) {
            0 -> HelperRow(helper = (source as AssistView).helpers[index])
            else -> MemberComponents.levelRow(
                item = (source as MemberInfo).levels[index]
            )
        }
    }
}
