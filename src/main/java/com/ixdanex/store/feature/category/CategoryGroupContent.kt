/*
 * Renders one sub-category group as a lazy-list item by composing GroupSection with the group, the
 * accent colour and the selected category's icon. The Edit icon is used when no category is
 * selected. The click handler is remembered across recompositions and reports the currently
 * selected category id together with the tapped sub-category's id.
 */
package com.ixdanex.store.feature.category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import com.ixdanex.store.data.model.Category
import com.ixdanex.store.data.model.SubCategory

/**
 * Every field is fixed when the item is created, but selectedId stays a State, so its value can be
 * read later, when a tap happens.
 */
private class CategoryGroupContent(
    val group: SubCategory,
    val accent: Color,
    val selectedCategory: Category?,
    val onSubCategoryClick: (String, String) -> Unit,
    val selectedId: State<String>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "C166@6861L49,162@6643L297:CategoryScreen.kt#r4b93y")
        // Skip only when no input changed and the composer allows skipping.
        if ((changed and 17) != 16 || !composer.skipping) {
            // Start and end are both guarded by the same check, so nothing is recorded when no
            // trace is running.
            if (isTraceInProgress()) {
                traceEventStart(
                    664798120,
                    changed,
                    -1,
                    "com.ixdanex.store.feature.category.CategoryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CategoryScreen.kt:162)",
                )
            }
            // Null when no category is selected, and then GroupSection gets the Edit icon, as on the
            // screen.
            val parentIcon = selectedCategory?.icon
            // The remember slot sits in its own replaceable group; start and end must stay paired,
            // and the remembered value is read only between them.
            composer.startReplaceGroup(-1128082368)
            sourceInformation(composer, "CC(remember):CategoryScreen.kt#9igjgp")
            // The infix or evaluates both sides, so each changed() call runs on every pass and its
            // comparison slot stays in step; the handler is rebuilt when either input differs.
            val invalid = composer.changed(onSubCategoryClick) or composer.changed(selectedId)
            var onClick = composer.rememberedValue()
            // Composer.Empty marks a slot that has never been filled, so the first composition
            // always builds the handler.
            if (invalid || onClick === Composer.Empty) {
                // The selected id is read inside the lambda at tap time, so if the selection moves
                // to "b" while the same State object is kept, a tap sends "b" with the
                // sub-category's id.
                onClick = { sub: SubCategory -> onSubCategoryClick(selectedId.value, sub.id) }
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            // GroupSection is composed inline with this composer, and 0 is passed as its change
            // flags.
            @Suppress("UNCHECKED_CAST")
            (@Composable { GroupSection(
                group,
                accent,
                parentIcon ?: Icons.Default.Edit,
                onClick as (SubCategory) -> Unit,
            ) } as (Composer, Int) -> Unit)(
                composer,
                0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Reached only when the masked bits equal 16 and the composer is skipping, for example
            // when changed = 16; the previous output is kept.
            composer.skipToGroupEnd()
        }
    }

}
