/*
 * Builds composable lambdas for screen pieces: the update prompt text, order detail rows, the
 * search clear button, two settings dialog buttons and the themed wrapper. Each function captures
 * its arguments and returns a lambda, so state values are read only when the lambda composes and
 * changes trigger recomposition of that lambda. The remember calls keep the click actions stable
 * across recompositions.
 */
package app.ui.actions

import aftersale.DispatchAction
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.api.UpdateInfo
import app.model.Order
import app.model.OrderLine
import app.orderdetail.StateSetAction
import app.orderdetail.StringCallback
import app.orderdetail.orderLineRow
import app.search.SearchComposables
import feature.settings.SettingsLambdas
import ui.theme.AppShapes
import ui.theme.AppTypography
import util.StringUtils

/** 更新提示文案：说明为空时用默认文案，[mutableState] 为 true 时追加安装权限提示。 */
internal fun UpdateCheckerMessage(
    updateInfo: UpdateInfo, mutableState: MutableState<Boolean>,
): @Composable () -> Unit = {
    val notes = updateInfo.notes
    val sb = StringBuilder()
    sb.append(if (StringUtils.isBlank(notes)) "示例商城有新版本可用，建议更新后继续使用。" else notes)
    if (mutableState.value) sb.append("\n\n请允许「示例商城」安装应用，返回后将自动继续下载。")
    Text(sb.toString())
}

/** 订单明细行列表，每行的点击回调按 (callback, line) 记忆。 */
internal fun OrderDetailLines(
    order: Order, callback: (OrderLine) -> Unit,
): @Composable () -> Unit = {
    order.lines.forEach { line ->
        orderLineRow(line, remember(callback, line) { StringCallback(callback, line, 0) })
    }
}

/** 搜索框尾部按钮，仅在输入非空时显示。 */
internal fun searchIconLambda(query: String, onClear: () -> Unit): @Composable () -> Unit = {
    if (query.length > 0) {
        // onClear is passed straight through, so the button calls it unchanged on each click.
        IconButton(onClick = onClear, content = SearchComposables.trailingIcon)
    }
}

/** 设置页对话框按钮，点击动作只随 [onAction] 重建。 */
internal fun SettingsScreenActionButton(
    onAction: () -> Unit,
    dialogState: MutableState<Boolean>,
): @Composable () -> Unit = {
    val dispatchAction = remember(onAction) { DispatchAction(21, onAction, dialogState) }
    TextButton(onClick = dispatchAction, content = SettingsLambdas.confirmLambda)
}

/** 设置页对话框按钮，[disabledState] 为 true 时不可点击。 */
internal fun SettingsScreenStateButton(
    state: MutableState<Boolean>,
    disabledState: MutableState<Boolean>,
): @Composable () -> Unit = {
    val stateSetAction = remember { StateSetAction(state, 21) }
    TextButton(onClick = stateSetAction, enabled = !disabledState.value, content = SettingsLambdas.rowLambda)
}

/** 以给定配色及应用的形状、字体包裹 [content]。 */
internal fun AppThemeContent(
    colorScheme: ColorScheme,
    content: @Composable () -> Unit,
): @Composable () -> Unit = {
    MaterialTheme(colorScheme, AppShapes.shapes, AppTypography.typography, content)
}
