/*
 * Draws a feedback screen as a composable function object: a fixed header above a scrolling body
 * that shows either a confirmation card or the feedback form. All screen state lives in the
 * MutableState holders passed to the constructor, so the caller owns them and every recomposition
 * reads their current values. The form's callbacks and the submit handler get those same holders,
 * which is how input reaches them. The submitted flag picks which body is shown, and the loading
 * flag gates the submit button and is passed to its content.
 */
package feedback

import aftersale.DispatchAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.actions.ActionRunner2
import app.ui.actions.SnackbarActionCallback
import kotlinx.coroutines.CoroutineScope
import app.address.ui.FieldUpdater
import ui.theme.Dimens

/**
 * Keeps no state of its own. viewModel is only the CoroutineScope handed to the submit action,
 * alongside the same holders the form displays.
 */
class FeedbackContent(
    private val colorScheme: ColorScheme,
    private val onBack: () -> Unit,
    private val viewModel: CoroutineScope,
    private val submitted: MutableState<Boolean>,
    private val content: MutableState<String>,
    private val contact: MutableState<String>,
    private val selectedType: MutableState<FeedbackType?>,
    private val loading: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The header sits outside the scrolling column, so it stays in place while the body
            // scrolls beneath it.
            Surface(color = colorScheme.surface) {
                FeedbackHeaderLambda(colorScheme, onBack)()
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = Dimens.pagePadding, vertical = Dimens.sectionSpacing),
                verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing), horizontalAlignment = Alignment.Start
            ) {
                // Reading submitted.value here means that changing it swaps the whole body on the
                // next recomposition. While it is true, none of the form fields or the submit
                // button are composed.
                if (submitted.value) {
                    // The card's callback is built from the same holders as the form, including
                    // submitted itself.
                    SubmittedCard(SnackbarActionCallback(submitted, content, contact, selectedType))
                } else {
                    Surface(shape = RoundedCornerShape(Dimens.cornerRadius), color = colorScheme.primaryContainer) {
                        MerchantHintRowLambda(colorScheme)()
                    }
                    Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(Dimens.smallSpacing), horizontalAlignment = Alignment.Start) {
                        SectionTitle(title = "反馈类型", subtitle = "选择最贴近的一项")
                        // chunked(2) lays the types out two per row. For example, five types give
                        // rows of sizes 2, 2 and 1.
                        feedbackTypes.chunked(2).forEach { row ->
                            Row(horizontalArrangement = Arrangement.spacedBy(Dimens.rowSpacing), verticalAlignment = Alignment.Top) {
                                // A card is highlighted only when its type equals
                                // selectedType.value. While the selection is null, no card
                                // matches, so none is highlighted.
                                row.forEach { type ->
                                    TypeCard(type, type == selectedType.value, Modifier.weight(1f), DispatchAction(9, type, selectedType))
                                }
                                // Keep a lone card at half width in the last row
                                if (row.size == 1) {
                                    Spacer(Modifier.weight(1f))
                                }
                            }
                        }
                    }
                    Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(Dimens.smallSpacing), horizontalAlignment = Alignment.Start) {
                        SectionTitle(title = "反馈内容", subtitle = "必填，至少 5 个字")
                        OutlinedTextField(
                            value = content.value,
                            onValueChange = FieldUpdater(content, 9),
                            modifier = Modifier.fillMaxWidth().height(180.dp),
                            placeholder = FeedbackComposables.contentPlaceholder,
                            shape = RoundedCornerShape(12.dp)
                        )
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                            Text(text = "可以截图说明的问题，请在客服中心补充图片", color = colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                            // The counter shows the live length against 500. At 499 characters it
                            // uses onSurfaceVariant, and at 500 or more it switches to the error
                            // colour. This only changes the colour; nothing in this block caps the
                            // length.
                            Text(
                                text = "${content.value.length}/500",
                                color = if (content.value.length >= 500) colorScheme.error else colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                    Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(Dimens.smallSpacing), horizontalAlignment = Alignment.Start) {
                        SectionTitle(title = "联系方式", subtitle = "选填，方便我们回复你")
                        OutlinedTextField(
                            value = contact.value,
                            onValueChange = FieldUpdater(contact, 10), modifier = Modifier.fillMaxWidth(), placeholder = FeedbackComposables.contactPlaceholder, singleLine = true, shape = RoundedCornerShape(12.dp)
                        )
                    }
                    // enabled is the inverse of loading.value, so the button cannot be pressed
                    // again while loading is true. The handler receives the scope together with
                    // loading, content, the selected type, contact and submitted, and
                    // SubmitButtonContent reads the same loading flag.
                    Button(
                        onClick = ActionRunner2(viewModel, loading, content, selectedType, contact, submitted), modifier = Modifier.fillMaxWidth().height(48.dp), enabled = !loading.value, shape = RoundedCornerShape(12.dp), content = SubmitButtonContent(colorScheme, loading)
                    )
                    // The tips card is the last item in the form branch, so it is hidden along
                    // with the form once submitted is true.
                    Surface(shape = RoundedCornerShape(12.dp), color = colorScheme.surfaceVariant, content = FeedbackComposables.tipsCardContent)
                }
            }
        }
    }
}
