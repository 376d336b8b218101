/*
 * Builds the search screen in Compose: a search bar sits above one of four bodies, which are live
 * suggestions, a start page with history and hot words, an empty-result notice, or a two-column
 * product grid. SearchScreen keeps the typed text in local state and reads the committed query,
 * results, sort option and price filter from SearchViewModel flows. It picks the body by comparing
 * the typed text with the committed query. Searches from the bar, a suggestion, a history chip or
 * a hot word all go through executeSearch, which updates the history, rewrites the field and hands
 * the term to the view model.
 */
package app.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ixdanex.store.data.remote.CatalogCache
import com.ixdanex.store.data.repository.SortOption
import com.ixdanex.store.feature.home.AddToCartAction
import app.ui.actions.MathUtils
import app.ui.components.ChipComponents.Chip
import com.ixdanex.store.ui.components.ProductCard
import app.ui.components.SectionHeader
import ui.theme.Dimens

/**
 * Full-screen centred notice with a large search icon and two lines of text, shown when a
 * committed query has no results.
 */
@Composable
fun EmptyResult() {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.pagePadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(Icons.Rounded.Search, null, Modifier.size(64.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(Dimens.spacingLarge))
        Text("没有找到相关商品", color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(Dimens.spacingMedium))
        Text("换个关键词试试", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Stateless bar that shows the given query and reports edits, back, clear and search through
 * callbacks. The keyboard's Search action and the button both call the same onSearch.
 */
@Composable
fun SearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onBack: () -> Unit,
    onClear: () -> Unit,
    onSearch: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(
            horizontal = Dimens.pagePadding,
            vertical = Dimens.searchBarVertical,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null)
        }
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.weight(1f),
            singleLine = true,
            placeholder = { Text("搜索商品") },
            leadingIcon = { Icon(Icons.Rounded.Search, contentDescription = null) },
            trailingIcon = {
                if (query.isNotEmpty()) {
                    IconButton(onClick = onClear) { Icon(Icons.Rounded.Close, contentDescription = null) }
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch() }),
            shape = RoundedCornerShape(Dimens.cornerRadius),
        )
        Spacer(Modifier.width(Dimens.spacingSmall))
        Button(
            onClick = onSearch,
            shape = RoundedCornerShape(Dimens.cornerRadius),
            contentPadding = PaddingValues(horizontal = Dimens.buttonPadding, vertical = Dimens.spacingSmall),
        ) { Text("搜索") }
    }
}

/**
 * Horizontal row of price-filter chips; the chip equal to selected is highlighted, and a tap
 * passes that FilterType to onSelect.
 */
@Composable
fun SearchFilterBar(selected: FilterType, onSelect: (FilterType) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = Dimens.pagePadding, vertical = Dimens.chipPadding),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
    ) {
        // Chips follow the declaration order of FilterType; the row scrolls sideways when they do
        // not fit.
        FilterType.values().forEach { type ->
            Chip(
                text = type.label,
                selected = type == selected,
                onClick = { onSelect(type) },
            )
        }
    }
}

/**
 * Screen entry point. Product taps are reported by product id, and back is delegated to the
 * caller.
 */
@Composable
fun SearchScreen(onBack: () -> Unit, onProductClick: (String) -> Unit) {
    // The view model is obtained from the nearest ViewModelStoreOwner, so the committed query and
    // results outlive this composable, while the remembered local state below does not.
    val vm: SearchViewModel = viewModel()
    val query by vm.queryFlow.collectAsState()
    val results by vm.resultsFlow.collectAsState()
    val sortOption by vm.sortFlow.collectAsState()
    val priceFilter by vm.filterFlow.collectAsState()

    // Kept as a MutableState object, not only as a delegate, so executeSearch can write the field
    // text from outside this composable.
    val immediateQueryState = remember { mutableStateOf("") }
    var immediateQuery by immediateQueryState
    // Seeded once from the list stored under search_history; later changes are applied to both
    // this list and the stored copy.
    val history = remember { mutableStateListOf<String>().apply { addAll(MathUtils.getStringList("search_history")) } }
    val focusManager = LocalFocusManager.current

    // Up to 8 product names matching the typed text
    val suggestions = remember(immediateQuery) {
        val q = immediateQuery.trim()
        if (q.isEmpty()) {
            emptyList()
        } else {
            CatalogCache.products.asSequence()
                .filter { it.name.contains(q, ignoreCase = true) }
                .map { it.name }
                .distinct()
                .take(8)
                .toList()
        }
    }

    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SearchBar(
            query = immediateQuery,
            onQueryChange = { immediateQuery = it },
            onBack = onBack,
            onClear = { immediateQuery = ""; vm.queryState.value = "" },
            onSearch = { executeSearch(history, focusManager, vm, immediateQueryState, immediateQuery) },
        )
        // Branch order matters. Suppose the committed query is "tea". Typing "teap" differs after
        // trimming, so suggestions show. Once executeSearch commits "teap", the two texts match
        // and the results branches take over. If the field is backspaced to empty without the
        // clear icon, the first branch is skipped and the old results stay visible.
        when {
            immediateQuery.isNotBlank() && immediateQuery.trim() != query -> SuggestionList(suggestions, immediateQuery.trim()) { executeSearch(history, focusManager, vm, immediateQueryState, it) }
            // The clear-history callback empties the stored list and the in-memory list, so the
            // history section disappears at once.
            query.isBlank() -> SearchStart(history, CatalogCache.hotSearchWords, { executeSearch(history, focusManager, vm, immediateQueryState, it) }, { MathUtils.putStringList("search_history", emptyList()); history.clear() })
            results.isEmpty() -> {
                // With no results, the sort and filter bars stay visible so the user can change
                // the price filter or sort without retyping the query.
                SearchSortBar(0, sortOption, vm::setSort)
                SearchFilterBar(priceFilter, vm::setPriceRange)
                EmptyResult()
            }
            else -> {
                SearchSortBar(results.size, sortOption, vm::setSort)
                SearchFilterBar(priceFilter, vm::setPriceRange)
                // Fixed two-column grid. The spacing inside the grid and around its edges uses the
                // same section spacing as the rest of the page.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(Dimens.pagePadding, Dimens.spacingSection, Dimens.pagePadding, Dimens.spacingLarge),
                    verticalArrangement = Arrangement.spacedBy(Dimens.spacingSection),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSection),
                ) {
                    items(results) { product ->
                        ProductCard(product = product, onClick = { onProductClick(product.id) }, onOrder = AddToCartAction(product))
                    }
                }
            }
        }
    }
}

// Moves the term to the top of the history (in memory and persisted), then runs the search.
fun executeSearch(history: SnapshotStateList<String>, focusManager: FocusManager, vm: SearchViewModel, input: MutableState<String>, q: String) {
    // Blank or whitespace-only input is ignored, so nothing is recorded or searched.
    val n = q.trim(); if (n.isEmpty()) return
    // Removes the first matching entry, then inserts the term at the front. For example, [a, b, c]
    // with a search for b becomes [b, a, c].
    history.remove(n); history.add(0, n)
    val tag = n.trim(); if (tag.isNotEmpty()) {
        // The stored list is rebuilt by dropping every copy of the term and prepending it once, so
        // it keeps the same most-recent-first order as the in-memory list.
        val t = "search_history"; val cur = MathUtils.getStringList(t)
            .filter { it != tag }
        MathUtils.putStringList(t, listOf(tag) + cur)
    }
    // Writing the trimmed term back into the field makes the typed text equal the committed query.
    // This lets the screen leave the suggestion branch and show results. Clearing focus takes the
    // cursor out of the text field.
    input.value = n; focusManager.clearFocus()
    // The new term is stored in queryState before applyFilters is called.
    vm.queryState.value = n.trim(); vm.applyFilters()
}

@Composable
fun SearchSortBar(total: Int, selected: SortOption, onSelect: (SortOption) -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = Dimens.pagePadding, vertical = Dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            "共 $total 件",
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.weight(1f))
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium)) {
            // Chips follow SortOption's declaration order; only the option equal to selected is
            // highlighted.
            SortOption.values().forEach { opt ->
                Chip(text = opt.label, selected = opt == selected, onClick = { onSelect(opt) })
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchStart(history: List<String>, hotWords: List<String>, onSearchClick: (String) -> Unit, onClearHistory: () -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = Dimens.pagePadding), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        if (history.isNotEmpty()) {
            SectionHeader(title = "搜索历史", action = {
                IconButton(onClick = onClearHistory) { Icon(Icons.Rounded.Delete, contentDescription = null) }
            })
            Spacer(Modifier.height(Dimens.spacingSection))
            FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall), verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)) {
                // History chips are drawn as selected and hot-word chips as unselected, which
                // gives the two groups a different look.
                history.forEach { item ->
                    Chip(item, true, { onSearchClick(item) })
                }
            }
            Spacer(Modifier.height(Dimens.spacingXLarge))
        }
        SectionHeader(title = "热门搜索")
        Spacer(Modifier.height(Dimens.spacingSection))
        FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall), verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)) {
            hotWords.forEach { word ->
                Chip(word, false, { onSearchClick(word) })
            }
        }
    }
}

@Composable
fun SuggestionList(suggestions: List<String>, query: String, onItemClick: (String) -> Unit) {
    // With no matches, a hint quotes the typed text and returns early instead of showing an empty
    // list; pressing Search still commits it through the bar.
    if (suggestions.isEmpty()) {
        Text("没有匹配的商品，按回车可继续搜索「$query」", Modifier.padding(horizontal = Dimens.pagePadding, vertical = Dimens.spacingLarge), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(suggestions) { name ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onItemClick(name) }.padding(horizontal = Dimens.pagePadding, vertical = Dimens.spacingCompact),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Rounded.Search, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
                Spacer(Modifier.width(Dimens.spacingMedium))
                Text(name, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurface)
            }
        }
    }
}
