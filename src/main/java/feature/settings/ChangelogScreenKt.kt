/*
 * Renders a changelog page as a header row plus one of four bodies, chosen from two pieces of
 * remembered state: a nullable entry list and a failure flag. A null list without a failure shows
 * a spinner. The failure flag shows an error message with a retry button. An empty list shows a
 * placeholder, and any other list shows each entry as a VersionCard followed by the
 * VersionTextItem footer. The retry button bumps a counter that keys a LaunchedEffect, which
 * clears both pieces of state so the spinner branch shows again.
 */
package feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.api.VersionEntry
import ui.theme.AppColors
import ui.theme.Dimens

@Composable
fun ChangelogScreen(onBack: () -> Unit) {
    // Null means no list has been set yet; it is distinct from an empty list, which selects the
    // placeholder branch instead of the spinner.
    val entries = remember { mutableStateOf<List<VersionEntry>?>(null) }
    val loadFailed = remember { mutableStateOf(false) }
    // Only changes of this counter matter: it serves as the effect key, so each increment restarts
    // the effect below.
    val retryCount = remember { mutableIntStateOf(0) }
    val retry = retryCount.intValue
    // Restarts whenever the retry counter changes
    LaunchedEffect(retry) {
        // Skipped on the first composition, when retry is 0, so the initial state is left alone;
        // from the first retry on, clearing both values puts the screen back into the spinner
        // branch.
        if (retry > 0) {
            loadFailed.value = false
            entries.value = null
        }
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text(
                text = "更新日志",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onBackground
            )
        }

        val list = entries.value
        val failed = loadFailed.value
        // Branch order matters: a null list with the failure flag set is caught by the error
        // branch, so the third branch only ever sees a non-null empty list.
        when {
            list == null && !failed -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }

            failed -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "更新日志加载失败",
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                    Spacer(modifier = Modifier.height(Dimens.textSpacing))
                    Text(
                        text = "请检查网络后重试",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    // The increment lambda is remembered so the same instance is passed on every
                    // recomposition; for example, one click moves the counter from 0 to 1, which
                    // restarts the effect and triggers the reset.
                    TextButton(
                        onClick = remember { { retryCount.intValue++ } }
                    ) {
                        Text(text = "重试")
                    }
                }
            }

            list.isNullOrEmpty() -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "暂无更新记录",
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                    Spacer(
                        modifier = Modifier.height(Dimens.textSpacing)
                    )
                    Text(
                        text = "当前版本 v0.8.4",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }

            else -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = Dimens.horizontalPadding,
                        top = Dimens.listTopPadding,
                        end = Dimens.horizontalPadding,
                        bottom = Dimens.listBottomPadding
                    ),
                    verticalArrangement = Arrangement.spacedBy(Dimens.listItemSpacing)
                ) {
                    // The isNullOrEmpty contract smart-casts list to non-null in this branch,
                    // which lets itemsIndexed take it directly; the entry at index 0 is passed as
                    // current and drawn bold.
                    itemsIndexed(list) { index, entry ->
                        VersionCard(entry, index == 0)
                    }
                    // The footer is its own item after all entries, so it scrolls with the list
                    // and only appears when at least one entry exists.
                    item {
                        VersionTextItem()
                    }
                }
            }
        }
    }
}

/**
 * Shows the entry's toString() text inside a full-width card with rounded corners and a shadow,
 * bold only when isCurrent is true.
 */
@Composable
fun VersionCard(entry: VersionEntry, isCurrent: Boolean) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors.cardShadowElevation
    ) {
        Text(
            text = entry.toString(),
            fontWeight = if (isCurrent) FontWeight.Bold else null
        )
    }
}
