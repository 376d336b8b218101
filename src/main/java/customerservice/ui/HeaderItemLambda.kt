/*
 * Provides a lazy-list item body that shows a section title inside a padded column, with a fixed
 * gap below it. The lambda is held by an object, so every list that uses it shares one instance.
 * Sizes come from Dimens, and colours and type come from MaterialTheme.
 */
package customerservice.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import ui.theme.Dimens

/**
 * Section header "常见问题".
 */
object HeaderItemLambda {
    val instance: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(horizontal = Dimens.screenPadding, vertical = Dimens.sectionSpacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "常见问题",
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall
            )
            // Adds Dimens.titleSpacing below the title, before the column's bottom padding, which
            // separates the header from the next item.
            Spacer(Modifier.height(Dimens.titleSpacing))
        }
    }
}
