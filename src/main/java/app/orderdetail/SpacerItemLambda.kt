/*
 * Emits one spacer whose height is Dimens.itemSpacing, and it is invoked with a lazy item scope so
 * it can serve as a lazy list item's content.
 */
package app.orderdetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.Dimens

object SpacerItemLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
    }
}
