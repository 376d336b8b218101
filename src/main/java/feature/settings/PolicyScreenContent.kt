/*
 * Builds a full-screen policy page with a header row, made of a back button and a bold title,
 * above a scrolling list that has one entry per heading/body pair. The caller's inner padding is
 * applied to the whole column, and the list takes all the height the header leaves. The back
 * button only invokes the supplied callback, so navigation is left to the caller.
 */
package feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import ui.theme.Dimens

/**
 * items holds heading and body pairs in display order. A body may be null, and it is passed on
 * unchanged.
 */
private class PolicyScreenContent(
    private val items: List<Pair<String, String?>>,
    private val onBackClick: () -> Unit,
    private val title: String
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.sectionGap)
                    .padding(top = Dimens.sectionGap),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = onBackClick,
                    content = PolicyLambdas.backIconLambda
                )
                Text(
                    text = title, color = MaterialTheme.colorScheme.onBackground, fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            // weight(1f) gives the list only the height left after the header, so it scrolls
            // within the screen instead of pushing the layout past it. An empty items list leaves
            // just the header showing.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(
                    start = Dimens.pageHorizontal,
                    top = Dimens.sectionGap,
                    end = Dimens.pageHorizontal,
                    bottom = Dimens.pageBottom
                ),
                verticalArrangement = Arrangement.spacedBy(Dimens.itemGap)
            ) {
                // Each pair becomes its own lazy item with no key, so items are tracked by
                // position, and reordering the list rebuilds their content by index.
                items.forEach { (heading, body) ->
                    item {
                        SinglePolicyItem(
                            heading = heading,
                            body = body
                        )
                    }
                }
            }
        }
    }
}
