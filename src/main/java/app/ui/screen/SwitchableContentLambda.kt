/*
 * Renders one of three composables chosen by kind, all wired to the same content lambda; the scope
 * argument is ignored.
 */
package app.ui.screen

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import welfare.SectionHead

/** 按 kind 渲染：0 为 SearchEntry，1 为 IconButton，2 为 SectionHead */
internal class SwitchableContentLambda(
    val kind: Int,
    val content: () -> Unit
) : @Composable (Any) -> Unit {

    @Composable
    override fun invoke(scope: Any) {
        // Any kind other than 0 or 1, for example 5, falls through to SectionHead.
        when (kind) {
            0 -> SearchEntry(content)
            1 -> IconButton(onClick = content, content = CartBottomBarRecompose.iconButtonContent)
            else -> SectionHead("可领优惠券", "全部优惠券", content)
        }
    }
}
