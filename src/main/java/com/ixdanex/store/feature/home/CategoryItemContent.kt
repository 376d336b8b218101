/*
 * Renders CategoryKingKong as a lazy grid item and passes the click callback through unchanged. It
 * reads the category list from State during composition, so a change to that State recomposes the
 * item.
 */
package com.ixdanex.store.feature.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ixdanex.store.data.model.Category

private class CategoryItemContent(
    private val onCategoryClick: (String) -> Unit,
    private val categories: State<List<Category>>,
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        CategoryKingKong(
            categories = categories.value,
            onClick = onCategoryClick,
        )
    }
}
