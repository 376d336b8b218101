/*
 * Lays out the assist page actions in a column, each block gated by a flag on AssistView: help
 * when canHelp, claim when canClaim, a thank-you line for a helper who can no longer help, and
 * share and copy when shareUrl is not blank. The loading flag disables the help and claim buttons
 * and switches their labels to in-progress text. Clicks only invoke the matching callback.
 */
package app.assist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.AssistView
import ui.theme.Dimens

/**
 * 助力详情页操作区。
 */
@Composable
internal fun AssistActionsContent(
    state: AssistView,
    loading: Boolean,
    onHelpClick: () -> Unit,
    onClaimClick: () -> Unit,
    onShareClick: () -> Unit,
    onCopyClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // canHelp is read once and reused by the help button and the thank-you check, so the two
        // blocks stay mutually exclusive.
        val canHelpValue = state.canHelp

        if (canHelpValue) {
            // Help and claim can both show at once. One loading flag drives both, so while either
            // request runs, both buttons are disabled and both labels show in-progress text.
            Button(
                onClick = onHelpClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = !loading,
                shape = RoundedCornerShape(Dimens.buttonCornerRadius),
                content = { HelpButtonLabel(helping = loading) }
            )
            // Each spacer sits inside its block, so a hidden block leaves no gap.
            Spacer(modifier = Modifier.height(Dimens.spacerHeight))
        }

        if (state.canClaim) {
            Button(
                onClick = onClaimClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = !loading,
                shape = RoundedCornerShape(Dimens.buttonCornerRadius),
                content = { ClaimButtonLabel(claiming = loading) }
            )
            Spacer(modifier = Modifier.height(Dimens.spacerHeight))
        }

        // 已助力过且不能再助力时显示感谢提示
        if (state.isHelper && !canHelpValue) {
            Text(
                text = "你已为 TA 助力过，感谢支持",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
            Spacer(modifier = Modifier.height(Dimens.spacerHeight))
        }

        // isBlank also treats whitespace-only URLs as absent. Share and copy ignore loading and
        // stay clickable during a submission.
        if (!state.shareUrl.isBlank()) {
            OutlinedButton(
                onClick = onShareClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(Dimens.buttonCornerRadius),
                content = ShareButtonContent
            )
            TextButton(
                onClick = onCopyClick,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = Dimens.smallSpacing),
                content = CopyButtonContent
            )
        }
    }
}
