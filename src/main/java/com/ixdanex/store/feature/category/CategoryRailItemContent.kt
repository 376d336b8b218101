/*
 * Renders one category entry in a lazy rail by composing RailItem with the category's name, a
 * selected flag and the accent colour. The selected flag is computed while the item composes, by
 * comparing the category's id with the current selection. A remembered click handler passes the id
 * to the view model's selectCategory.
 */
package com.ixdanex.store.feature.category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import com.ixdanex.store.data.model.Category

/**
 * Each instance draws exactly one category; vm and category also key the remembered handler.
 */
private class CategoryRailItemContent(
    val category: Category,
    val accent: Color,
    val vm: CategoryViewModel,
    val selectedId: State<String>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "C140@5792L34,136@5567L289:CategoryScreen.kt#r4b93y")
        // Skip only when no input changed and the composer allows skipping.
        if ((changed and 17) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1974820923,
                    changed,
                    -1,
                    "com.ixdanex.store.feature.category.CategoryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CategoryScreen.kt:136)",
                )
            }
            val name = category.name
            // Reading the State here ties this item to the selection, so it recomposes and updates
            // its highlight whenever the selected id changes.
            val isSelected = category.id == selectedId.value
            composer.startReplaceGroup(-1128116591)
            sourceInformation(composer, "CC(remember):CategoryScreen.kt#9igjgp")
            // changedInstance compares by identity, so a new but equal Category object still
            // rebuilds the handler; or keeps both checks running.
            val invalid = composer.changedInstance(vm) or composer.changedInstance(category)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                // Tapping the category that is already selected does nothing, because
                // selectCategory returns early for the current id.
                onClick = { vm.selectCategory(category.id) }
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            (@Composable { RailItem(
                name,
                isSelected,
                accent,
                onClick as () -> Unit,
            ) } as (Composer, Int) -> Unit)(
                composer,
                0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Used when no input changed and skipping is allowed; the prior rail item output is
            // reused.
            composer.skipToGroupEnd()
        }
    }

}
