/*
 * Wraps any composable content in a Column with Dimens.cardPadding, so each card block gets the
 * same inner spacing when the wrapper is invoked.
 */
package app.orderdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.Dimens

internal class CardBlockContent(
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
                modifier = Modifier.padding(Dimens.cardPadding)
        ) {
            content()
        }
    }
}
