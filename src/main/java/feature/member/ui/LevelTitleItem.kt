/*
 * Supplies a fixed lazy-list item lambda that draws the bold level-benefits heading in
 * titleMedium, coloured onBackground to sit on the screen background.
 */
package feature.member.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

val LevelTitleItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        "等级权益",
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colorScheme.onBackground
    )
}
