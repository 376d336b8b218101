/*
 * Returns the content of an invite-code binding card as a composable lambda: a title, a hint, a
 * single-line code field and a full-width bind button. The caller holds all state. The field shows
 * inviteCode and reports each edit through onCodeChange, and the button calls onBind. The bound
 * flag both decides whether the button is enabled and is passed to BindButtonLabel to pick the
 * button text.
 */
package feature.member.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import ui.theme.Dimens

fun BindInviteCardContent(
    inviteCode: String,
    onCodeChange: (String) -> Unit,
    bound: Boolean,
    onBind: () -> Unit
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(Dimens.cardPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            "绑定邀请码",
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onSurface
        )
        // The hint sits spacingSmall below the title and states the rule that a code can be bound
        // only before an order is placed and cannot be changed afterwards.
        Text(
            "未下单前可绑定好友邀请码，绑定后不可更改",
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(top = Dimens.spacingSmall)
        )
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        // Characters capitalization only asks the keyboard for upper-case input; edits go to
        // onCodeChange exactly as typed, so the field shows new text only once the caller passes
        // back an updated inviteCode.
        OutlinedTextField(
            value = inviteCode,
            onValueChange = onCodeChange,
            modifier = Modifier.fillMaxWidth(),
            label = BindInviteCardLambdas.inviteCodeLabel,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters
            ),
            singleLine = true
        )
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        // Enabled only while not yet bound and the code is not blank, so a
        // bound card cannot bind again.
        Button(
            onClick = onBind,
            modifier = Modifier.fillMaxWidth(),
            enabled = !bound && !inviteCode.isBlank(),
            shape = RoundedCornerShape(Dimens.cornerRadius),
            content = BindButtonLabel(bound)
        )
    }
}
