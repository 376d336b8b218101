/*
 * Draws one piece of UI per index and casts the shared state to the type that index expects. Index
 * 1 takes a String, 2 a PointsPage, and 3, 4 and 5 a Boolean busy flag. Index 0 takes an Int
 * countdown, and any other index an OrderGiftInfo. If the state holds a different type, the cast
 * throws ClassCastException.
 */
package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import app.model.OrderGiftInfo
import app.points.ui.PointsSummary
import app.shop.PointsPage
import welfare.OrderGiftCard

// Button labels and list items of several screens, selected by index
@Composable
fun ButtonContent(index: Int, state: State<Any>) {
    val text: String
    when (index) {
        1 -> {
            // A blank refund reason falls back to the prompt text.
            if (((state.value as String).isBlank())) {
                text = "请选择退款原因"
            } else {
                text = (state.value as String)
            }
            Text(text = text)
        }
        2 -> PointsSummary(points = (state.value as PointsPage))
        4 -> Text(text = if ((state.value as Boolean)) "提交中…" else "提交工单")
        3 -> Text(text = if ((state.value as Boolean)) "加载中…" else "加载更多")
        5 -> Text(text = if ((state.value as Boolean)) "注销中…" else "确认注销")
        0 -> {
            // For example, a value of 42 renders "42s 后重发", while 0 or a negative value shows the
            // request label instead.
            if (((state.value as Int) > 0)) {
                text = (state.value as Int).toString() + "s 后重发"
            } else {
                text = "获取验证码"
            }
            Text(text = text)
        }
        else -> OrderGiftCard(gift = (state.value as OrderGiftInfo))
    }
}
