package welfare

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Shared lambdas of the welfare cards: the label of the share card's copy-link button. */
object ShareRewardCardLambdas {
    val textContent: @Composable RowScope.() -> Unit = { Text("复制链接") }
}
