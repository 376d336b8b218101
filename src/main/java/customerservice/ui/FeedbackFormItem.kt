/*
 * Builds the feedback form as a single lazy list item: a heading, a scrolling row of category
 * chips, a multi-line question field and a full-width submit button. It creates no state of its
 * own. It passes the caller's MutableStates on: selectedCategory to every chip, queryState to the
 * text field, and those states plus scope and feedbackState to SubmitClickAction. Because
 * queryState and sendingState are read during composition, the field and the button redraw
 * whenever either changes.
 */
package customerservice.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.actions.SubmitClickAction
import androidx.compose.foundation.layout.RowScope
import app.screens.ButtonContent
import kotlinx.coroutines.CoroutineScope
import ui.theme.Dimens

/**
 * Holds only references to state created elsewhere, so every FeedbackFormItem built over the same
 * states shows and edits the same values.
 */
class FeedbackFormItem(
    private val scope: CoroutineScope,
    private val selectedCategory: MutableState<String>,
    private val queryState: MutableState<String>,
    private val sendingState: MutableState<Boolean>,
    private val feedbackState: MutableState<Boolean>
) {
    @Composable
    fun invoke(itemScope: LazyItemScope) {
        // Horizontal padding is screenPadding and vertical padding is sectionSpacing.
        val modifier = Modifier.padding(Dimens.screenPadding, Dimens.sectionSpacing)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "问题分类",
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(Modifier.height(Dimens.spacingSmall))
            val vertical = Arrangement.spacedBy(Dimens.spacingSmall)
            // Built once without keys, so it keeps the selectedCategory captured on first
            // composition. Each index gets a kind-1 ServiceListItemContent, so
            // FeedbackUtil.categories entries must be (key, label) pairs, and a tap stores the key
            // in selectedCategory.
            val categoryRowContent: LazyListScope.() -> Unit = remember { { items(FeedbackUtil.categories.size) { ServiceListItemContent(FeedbackUtil.categories, selectedCategory, 1)(this, it) } } }
            LazyRow(
                horizontalArrangement = vertical,
                content = categoryRowContent
            )
            Spacer(Modifier.height(Dimens.sectionSpacing))
            // Reading value here subscribes this composition to queryState, so the field shows
            // each accepted edit.
            val value = queryState.value
            val fill = Modifier.fillMaxWidth()
            // Created once and then reused on each keystroke. Only queryState is captured. Text
            // over 500 characters is rejected whole, keeping the previous value.
            val onQueryChange: (String) -> Unit = remember { { if (it.length <= 500) queryState.value = it } }
            // The field starts at four lines high and grows to at most six as the text gets
            // longer.
            OutlinedTextField(
                value = value,
                onValueChange = onQueryChange,
                modifier = fill,
                label = CustomerServiceComposables.questionLabel,
                placeholder = CustomerServiceComposables.questionPlaceholder,
                maxLines = 6,
                minLines = 4
            )
            Spacer(Modifier.height(Dimens.spacingLarge))
            // While sendingState is true the button is disabled, so taps cannot start another
            // submit until the flag is cleared.
            val enabled = !sendingState.value
            val buttonModifier = Modifier.fillMaxWidth()
            val shape = RoundedCornerShape(Dimens.buttonCornerRadius)
            // Kept across recompositions and rebuilt only when scope changes; the state objects it
            // holds stay the same ones.
            val onSubmit = remember(scope) {
                SubmitClickAction(scope, queryState, sendingState, selectedCategory, feedbackState, 1)
            }
            val buttonContent: @Composable RowScope.() -> Unit = { ButtonContent(4, sendingState) }
            Button(
                onClick = onSubmit,
                modifier = buttonModifier,
                enabled = enabled,
                shape = shape,
                content = buttonContent
            )
        }
    }
}
