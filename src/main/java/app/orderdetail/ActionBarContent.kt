/*
 * Lays out a full-width row of equally wide buttons, one per action, in list order. Each action
 * pairs a label-and-flag pair with its click handler. The flag picks the button style, and the
 * handler is passed straight to the button.
 */
package app.orderdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import ui.theme.Dimens

/**
 * Each element is ((label, isPrimary), onClick). An empty list yields an empty padded row, and
 * duplicate labels simply produce duplicate buttons.
 */
internal class ActionBarContent(
    private val actions: List<Pair<Pair<String, Boolean>, () -> Unit>>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.actionBarSpacing),
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                                horizontal = Dimens.actionBarHorizontal,
                                vertical = Dimens.actionBarVertical
                        )
        ) {
            // weight(1f) on every button splits the row width evenly after the spacing is taken
            // out, so three actions each get a third of what remains.
            actions.forEach { (op, onClick) ->
                val modifier = Modifier.weight(1f)

                // A primary action gets a filled Button and the rest an OutlinedButton.
                if (op.second) {
                    // Content padding is vertical only, so the label gets no extra horizontal
                    // inset inside its weighted width.
                    Button(
                            onClick = onClick,
                            modifier = modifier,
                            contentPadding = PaddingValues(vertical = Dimens.actionBarVertical)
                    ) {
                        Text(op.first)
                    }
                } else {
                    OutlinedButton(
                            onClick = onClick,
                            modifier = modifier,
                            contentPadding = PaddingValues(vertical = Dimens.actionBarVertical)
                    ) {
                        Text(op.first)
                    }
                }
            }
        }
    }
}
