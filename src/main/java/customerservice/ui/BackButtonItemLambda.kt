/*
 * Supplies a lazy-list item body: one full-width row with an icon button and then a bold title,
 * both vertically centred and packed at the start. The constructor's click callback is the only
 * state. The content lambda is built once when the instance is created, and the button calls that
 * callback on each click.
 */
package customerservice.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/**
 * Row with an icon button and the "客服中心" title.
 */
class BackButtonItemLambda(private val onBackClick: () -> Unit) {
    /**
     * This is an extension on LazyItemScope, so it can only be invoked as the body of an item
     * inside a lazy list.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button draws CustomerServiceComposables.iconButtonContent, and each click calls
            // onBackClick.
            IconButton(onClick = onBackClick, content = CustomerServiceComposables.iconButtonContent)
            // The colour is read from MaterialTheme at composition, so the title follows whichever
            // colour scheme is in effect.
            Text(
                text = "客服中心",
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}
