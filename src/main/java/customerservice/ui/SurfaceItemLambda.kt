package customerservice.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.Dimens

/**
 * Full-width primary-colored surface card with rounded corners.
 */
object SurfaceItemLambda {
    /**
     * Item content for a lazy list. The horizontal padding insets the card from the screen edges,
     * and its inner content comes from CustomerServiceComposables.surfaceContent.
     */
    val instance: @Composable LazyItemScope.() -> Unit = {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.screenPadding),
            shape = RoundedCornerShape(Dimens.cornerRadius),
            color = MaterialTheme.colorScheme.primary,
            content = CustomerServiceComposables.surfaceContent
        )
    }
}
