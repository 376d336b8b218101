/*
 * Renders a titled, full-width remark field whose text belongs to the caller. The field shows
 * whatever remark is passed in and forwards each edit through onRemarkChange, so the caller must
 * pass the new value back before typed text appears.
 */
package checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.theme.Dimens

@Composable
fun RemarkCardContent(
    remark: String,
    onRemarkChange: (String) -> Unit
) {
    Column(
        modifier = Modifier.padding(Dimens.cardPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "订单备注",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.height(Dimens.spaceSmall))
        // maxLines limits the visible lines, not the length; the supporting text shows
        // String.length, which counts UTF-16 units rather than visible characters.
        OutlinedTextField(
            value = remark,
            onValueChange = { onRemarkChange(it) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("选填，口味偏好或注意事项") },
            supportingText = { Text("${remark.length}") },
            maxLines = 3,
            shape = RoundedCornerShape(Dimens.spaceSmall)
        )
    }
}
