/*
 * Shows the lottery button label in bold: 去抽奖 in draw mode, otherwise 登录后参与.
 */
package welfare

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun RowScope.ShopLotteryButtonContent(drawMode: Boolean) {
    Text(
        text = if (drawMode) "去抽奖" else "登录后参与",
        fontWeight = FontWeight.Bold
    )
}
