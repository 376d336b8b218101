/*
 * Builds the body lambda for a Box-scoped container: a header, an optional selected-category
 * banner, and a row with a fixed-width category rail beside a weighted sub-category list. The
 * State arguments are read inside the lambda, so it recomposes when the categories, sub-categories
 * or selection change. Tapping a rail entry calls viewModel.selectCategory. Tapping a sub-category
 * goes through a remembered CategoryActions, which passes the current selectedSub value and the
 * sub's id to onSubSelect.
 */
package feature.category

import app.model.Category
import app.model.SubCategory
import ui.theme.Dimens
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// Pull-to-refresh content: header, category rail on the left, sub-categories on the right.
internal fun categoryScreenContent(
    selectedCategory: Category?,
    categories: State<List<Category>>,
    selectedSub: State<String>,
    color: Color,
    viewModel: CategoryViewModel,
    subCategories: State<List<SubCategory>>,
    onSubSelect: (String, String) -> Unit,
): @Composable BoxScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.screenPadding)
                .padding(top = Dimens.headerTopPadding),
        ) {
            Text(
                text = "\u5206\u7c7b",
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Black,
                style = MaterialTheme.typography.headlineSmall,
            )
            Spacer(modifier = Modifier.height(Dimens.titleSpacing))
            // The subtitle has two forms: one without a number when the list is empty, and one
            // that embeds the list size, so 12 categories puts 12 into the text.
            Text(
                text = if (categories.value.isEmpty()) {
                    "\u7cbe\u9009\u597d\u7269 \u00b7 \u89e6\u624b\u53ef\u53ca"
                } else {
                    "\u7cbe\u9009 ${categories.value.size} \u5927\u54c1\u7c7b \u00b7 \u597d\u7269\u89e6\u624b\u53ef\u53ca"
                },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        // The banner and its trailing spacer appear only when a category is selected; with null,
        // the rail row sits directly under the header spacing.
        if (selectedCategory != null) {
            SelectedCategoryHeader(selectedCategory)
            Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        }
        Row(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier
                    .width(CategoryRailWidth)
                    .fillMaxHeight(),
                contentPadding = PaddingValues(vertical = Dimens.listVerticalPadding),
            ) {
                // Each category becomes its own lazy item with no key, so items are identified by
                // their position in the list.
                for (category in categories.value) {
                    item {
                        // An entry is highlighted when the category id equals selectedSub's value;
                        // the click lambda captures this loop's category for selectCategory.
                        CategoryRailItem(
                            category.name,
                            category.id == selectedSub.value,
                            color,
                            { viewModel.selectCategory(category) },
                        )
                    }
                }
            }
            // weight(1f) gives this list all the width left after the fixed rail; clip comes
            // before background so the surface colour is cut to the rounded top-start corner.
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .clip(RoundedCornerShape(topStart = Dimens.panelCornerRadius))
                    .background(MaterialTheme.colorScheme.surface),
                contentPadding = PaddingValues(
                    start = Dimens.contentPadding,
                    top = Dimens.listVerticalPadding,
                    end = Dimens.contentPadding,
                    bottom = Dimens.listBottomPadding,
                ),
            ) {
                for (sub in subCategories.value) {
                    item {
                        // The icon is null when no category is selected. The remembered
                        // CategoryActions is rebuilt only when onSubSelect or the selectedSub
                        // State object changes, and it reads the state's value only when clicked.
                        SubCategoryItem(
                            sub,
                            color,
                            selectedCategory?.icon,
                            remember(onSubSelect, selectedSub) { CategoryActions(onSubSelect, selectedSub) },
                        )
                    }
                }
            }
        }
    }
}
