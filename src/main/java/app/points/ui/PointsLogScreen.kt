/*
 * Shows the user's points summary and a paged log of ledger entries fetched from PromoApi.
 * PointsLogScreen keeps all of its state in remembered MutableState values and passes them to
 * loadPointLogs, which fills the first page when the screen opens and again on retry. Further
 * pages are fetched from a footer item of the list and appended to the same list state. A flag
 * stops a second page request from starting while one is still running. PointsSummary, PointsRow
 * and Stat only render the values they are given.
 */
package app.points.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.shop.LedgerEntry
import app.shop.PointsPage
import app.shop.PromoApi
import kotlinx.coroutines.launch
import ui.theme.AppColors2
import ui.theme.Dimens

/**
 * "My Points" screen: a header with a back button, then either a loading indicator, a
 * load-failure message with a retry button, or the points summary and log list.
 */
@Composable
fun PointsLogScreen(onBack: () -> Unit) {
    // Holds the whole first response, which carries the balance, earned and spent totals for the
    // summary card. It stays null until a first load succeeds, and until then the summary is left
    // out of the list.
    val page = remember { mutableStateOf<PointsPage?>(null) }
    // Holds the entries shown in the list: the first page's items, with each later page appended
    // after them.
    val rules = remember { mutableStateOf<List<LedgerEntry>>(emptyList()) }
    // Starts true so the spinner shows before the first request begins; loadPointLogs sets it back
    // to false after the request ends, whether it succeeded or failed.
    val rulesLoading = remember { mutableStateOf(true) }
    // True while a next-page request runs. It shows the footer spinner and stops the footer effect
    // from starting another request.
    val rulesGrowing = remember { mutableStateOf(false) }
    // Only loadPointLogs sets this flag; a failed next-page fetch never changes it.
    val hardError = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so the first load runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { loadPointLogs(rulesLoading, hardError, page, rules) }

    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // header
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            IconButton(onClick = onBack) { BackArrowIcon() }
            Text("我的积分", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onBackground)
        }

        when {
            // Checked first, so a retry shows the spinner again while it runs, because
            // loadPointLogs sets loading back to true.
            rulesLoading.value -> Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
            }
            // The error view shows only when no entries are loaded; if entries are present, the
            // list is shown even when the flag is set.
            hardError.value && rules.value.isEmpty() -> Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Text("积分明细加载失败", style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.height(Dimens.smallSpacing))
                Text("请检查网络后重试", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                // The retry is launched from the click in the screen scope, and it clears the
                // error flag before requesting again.
                TextButton(onClick = { scope.launch { loadPointLogs(rulesLoading, hardError, page, rules) } }) { Text("重试") }
            }
            else -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = Dimens.horizontalPadding,
                        top = Dimens.listTopPadding,
                        end = Dimens.horizontalPadding,
                        bottom = Dimens.listBottomPadding,
                    ),
                    verticalArrangement = Arrangement.spacedBy(Dimens.listItemSpacing),
                ) {
                    // The summary card is the first list item, and only when a first page has
                    // loaded.
                    page.value?.let { item { PointsSummary(it) } }
                    items(rules.value) { PointsRow(it) }
                    item {
                        if (rulesGrowing.value) {
                            CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                        }
                        // Reaching the footer fetches the next page; the request runs in the
                        // screen's scope so scrolling away does not cancel it.
                        LaunchedEffect(rules.value.size) {
                            // The request is skipped on an empty list because the cursor needs a
                            // last entry. Keying on the list size means the effect reruns only
                            // after a page adds entries. For example, 30 entries load, the footer
                            // fetches 30 more, the size becomes 60, and the effect fires again. A
                            // failed or empty page leaves the size unchanged, so no further page
                            // is requested while the footer stays composed.
                            if (!rulesGrowing.value && rules.value.isNotEmpty()) {
                                // Set before launching, so any rerun of the effect sees the flag
                                // before the request finishes.
                                rulesGrowing.value = true
                                scope.launch {
                                    // The cursor is the id of the last loaded entry, so pages
                                    // chain without overlap, as in PointsBalanceLoader.
                                    // A failed request is dropped without setting the error flag,
                                    // so the loaded list stays on screen.
                                    runCatching { PromoApi.INSTANCE_0.fetchPointLogs(rules.value.last().id, 30) }.getOrNull()?.let {
                                        // Assigns a new list so the state change triggers
                                        // recomposition and moves the size key.
                                        rules.value = rules.value + it.items
                                    }
                                    // Cleared after success or failure, so the next size change
                                    // can start another page.
                                    rulesGrowing.value = false
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun PointsSummary(points: PointsPage) {
    Surface(shape = RoundedCornerShape(Dimens.cardCornerRadius), color = MaterialTheme.colorScheme.surface, shadowElevation = AppColors2.cardElevation, modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(vertical = Dimens.smallSpacing).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // Three equal weights give each figure a third of the row width.
            Stat("当前积分", points.balance.toString(), Modifier.weight(1f))
            Stat("累计获得", points.earned.toString(), Modifier.weight(1f))
            Stat("累计使用", points.spent.toString(), Modifier.weight(1f))
        }
    }
}

@Composable
fun PointsRow(entry: LedgerEntry) {
    Surface(shape = RoundedCornerShape(Dimens.cardCornerRadius), color = MaterialTheme.colorScheme.surface, shadowElevation = AppColors2.cardElevation, modifier = Modifier.fillMaxWidth()) {
        BottomBarItem(entry)
    }
}

@Composable
fun Stat(label: String, value: String, modifier: Modifier) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier) {
        Text(value, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurface)
        Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * Loads the first page of the points log into [page] and [items]. A failed request leaves
 * both untouched and sets [error]; [loading] is true while the request runs.
 */
suspend fun loadPointLogs(
    loading: MutableState<Boolean>,
    error: MutableState<Boolean>,
    page: MutableState<PointsPage?>,
    items: MutableState<List<LedgerEntry>>,
) {
    loading.value = true
    error.value = false
    // The first page is requested with cursor 0L and page size 30, the same size that later pages
    // use.
    runCatching { PromoApi.INSTANCE_0.fetchPointLogs(0L, 30) }
        .onSuccess {
            page.value = it
            // Replaces the list rather than appending to it, so a reload starts the list over from
            // the first page.
            items.value = it.items
        }
        .onFailure { error.value = true }
    // Cleared after success or failure, so the screen always leaves the loading state. A failure
    // then shows the error view only if no entries are loaded.
    loading.value = false
}
