/*
 * Renders the inside of a submit button from a caller-owned MutableState flag that it reads on
 * every recomposition, so the caller can flip the flag to switch between a busy spinner with
 * progress label and the idle label.
 */
package feedback

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ui.theme.Dimens

/** Content of the feedback submit button: a spinner while submitting, followed by the label. */
@Composable
fun RowScope.SubmitButtonContent(
    colorScheme: ColorScheme,
    isSubmitting: MutableState<Boolean>
) {
    // Reading value subscribes this content to the state, so flipping the flag elsewhere
    // recomposes it.
    if (isSubmitting.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            strokeWidth = 2.dp,
            color = colorScheme.surface
        )
        // The spacer lives inside the branch, so the idle label has no leading gap.
        Spacer(Modifier.width(Dimens.inlineSpacing))
    }
    // The same flag picks the label text, keeping spinner and wording in step.
    Text(
        if (isSubmitting.value) "提交中…" else "提交反馈",
        fontWeight = FontWeight.SemiBold
    )
}
