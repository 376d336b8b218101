/*
 * Shows the user's browsing history as a two-column grid of product cards, with an empty-state
 * view when there is nothing to show. Stored product ids are read from Prefs and turned into
 * products through CatalogCache; the list is rebuilt when the catalog version changes. A header
 * action clears the stored history and resets the local state together. A short-lived message
 * string is set on clear and reset to null by a timed effect.
 */
package footprint

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.History
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.Prefs
import app.api.CatalogCache
import app.ui.components.ProductCard
import ui.theme.Dimens

@Composable
fun FootprintScreen(onBack: () -> Unit, onProductClick: (String) -> Unit) {
    // The ids are read from Prefs only on first composition; only the clear action below updates
    // this state.
    var ids by remember { mutableStateOf(Prefs.get("footprint")) }
    // Collecting the version makes each catalog update recompose this screen, and the value serves
    // as a key for the products list below.
    val catalogVersion by CatalogCache.versionFlow.collectAsState()
    // Resolve the stored ids again whenever the catalog changes; unknown ids are skipped.
    val products = remember(ids, catalogVersion) {
        ids.mapNotNull { CatalogCache.findProduct(it) }
    }
    // Holds the message text; the effect below resets it to null.
    var message by remember { mutableStateOf<String?>(null) }
    val showMessage: (String) -> Unit = remember { { message = it } }
    // Keyed on the message, so a new message cancels the running delay and restarts the 2000 ms
    // countdown before it resets to null.
    LaunchedEffect(message) { message?.let { kotlinx.coroutines.delay(2000); message = null } }

    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, "返回") }
            Text("浏览足迹", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            // Depends on resolved products, not raw ids, so stored ids that all fail to resolve
            // show no clear action.
            if (products.isNotEmpty()) {
                Text("清空", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier
                        .clickable(onClick = remember {
                            {
                                // Removing the stored ids and emptying the local state together
                                // makes products recompute to empty and the empty view show at
                                // once; clearing Prefs alone would leave the grid visible.
                                Prefs.clear("footprint")
                                ids = emptyList()
                                showMessage("已清空")
                            }
                        })
                        .padding(horizontal = Dimens.spacingMedium)
                )
            }
        }

        // Covers both an empty history and one whose ids all fail to resolve.
        if (products.isEmpty()) {
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(Icons.Rounded.History, null, tint = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(bottom = Dimens.spacingMedium))
                Text("还没有浏览记录", color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
                Text("看过的商品会出现在这里，方便再次找到", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(top = Dimens.spacingSmall))
            }
        } else {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2), modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(Dimens.screenPadding, Dimens.spacingMedium, Dimens.screenPadding, Dimens.listBottomPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium)
            ) {
                // Cards keep the order of the stored ids, and a tap passes the product's id to the
                // caller.
                items(products) { product ->
                    ProductCard(product = product, onClick = { onProductClick(product.id) })
                }
            }
        }
    }
}
