/*
 * Lays out a horizontally scrolling row padded by screenPadding on both sides, whose items come
 * from a FieldUpdater bound to selectedCategory.
 */
package customerservice.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.address.ui.FieldUpdater
import ui.theme.Dimens

class ServiceShortcutRow(private val selectedCategory: MutableState<String>) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        val values = PaddingValues(horizontal = Dimens.screenPadding)
        val vertical = Arrangement.spacedBy(Dimens.spacingSmall)
        // Built once without keys, so the row keeps the selectedCategory captured on first
        // composition.
        val rowContent = remember { FieldUpdater(selectedCategory, 26) }
        LazyRow(
            contentPadding = values,
            horizontalArrangement = vertical,
            content = rowContent
        )
    }
}
