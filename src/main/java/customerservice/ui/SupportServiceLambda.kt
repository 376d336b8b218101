/*
 * Defines the content of a hint banner: a support icon and a notice text, placed in one row that
 * is padded on all sides. The lambda is held by an object, so every caller shares one instance.
 * Unlike the item bodies beside it, it takes no receiver, so any composable slot can host it.
 */
package customerservice.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.SupportAgent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.theme.Dimens

/**
 * Banner row with a support icon and the hint "提交问题后，商家会在后台逐条回复，回复可在下方查看".
 */
object SupportServiceLambda {
    val instance: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(Dimens.contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The contentDescription is null, so accessibility services treat the icon as
            // decorative and announce only the text.
            Icon(
                imageVector = Icons.Rounded.SupportAgent,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onPrimary
            )
            // Keeps Dimens.iconSpacing between the icon and the text.
            Spacer(Modifier.width(Dimens.iconSpacing))
            // The text uses onPrimary like the icon, so both are drawn in one colour.
            Text(
                text = "提交问题后，商家会在后台逐条回复，回复可在下方查看",
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
