/*
 * Renders a two-pane category browser: a fixed-width left rail of top-level categories and a right
 * pane with the active category's header and its groups of sub-category tiles. CategoryScreen
 * reads all of its state from CategoryViewModel's flows and sends user actions back to it through
 * selectCategory, retry and performRefresh. The smaller composables below only draw what they are
 * given and report clicks through callbacks. The active category drives both panes: it picks the
 * highlighted rail item, the header strip, the accent color and the fallback icon handed down to
 * every tile.
 */
package feature.category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.image.ImageRequestBuilder
import app.model.Category
import app.model.SubCategory
import app.ui.components.UrlImage
import kotlinx.coroutines.launch
import ui.theme.Dimens

/**
 * Only the rail has a fixed width; the right pane takes whatever is left through weight(1f).
 */
val RailWidth = 92.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryScreen(
    onSubCategoryClick: (String, String) -> Unit
) {
    val viewModel: CategoryViewModel = viewModel()
    val categories by viewModel.categories.collectAsState()
    val selectedCategoryId by viewModel.selectedCategoryId.collectAsState()
    val subCategories by viewModel.subCategories.collectAsState()
    val loadFailed by viewModel.loadFailed.collectAsState()
    val feedbackMessage by FeedbackUtil.message.collectAsState()
    // Keyed on the message, so any non-null message, whatever its text, triggers one retry.
    // Clearing it back to null changes the key again, so a later message with the same text still
    // causes another retry.
    LaunchedEffect(feedbackMessage) {
        feedbackMessage?.let {
            viewModel.retry()
            FeedbackUtil.clearMessage()
        }
    }
    // Falls back to the first category when the selected id matches no loaded one, so the right
    // pane has content whenever the list is non-empty. Example: with categories [A, B] and a
    // selected id of "C", A is treated as active and highlighted in the rail.
    val activeCategory = categories.firstOrNull { it.categoryId == selectedCategoryId } ?: categories.firstOrNull()
    // With no categories there is no accent, so the theme's primary color is used instead.
    val activeCategoryColor = if (activeCategory != null) Color(activeCategory.accent) else MaterialTheme.colorScheme.primary
    val scope = rememberCoroutineScope()
    // Local UI state that survives recomposition; only the refresh coroutine below changes it.
    val isPulling = remember { mutableStateOf(false) }
    // The error page replaces the screen only when no category has been loaded at all
    val showErrorPage = loadFailed && categories.isEmpty()
    if (showErrorPage) {
        CategoryLoadFailed(onRetry = viewModel::retry)
        return
    }
    PullToRefreshBox(
        isRefreshing = isPulling.value,
        onRefresh = {
            scope.launch {
                // The flag brackets the suspending performRefresh call, so the pull indicator
                // shows for as long as that call is suspended.
                isPulling.value = true
                viewModel.performRefresh()
                isPulling.value = false
            }
        },
        modifier = Modifier.fillMaxSize()
    ) {
        Row(Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier
                    .width(RailWidth)
                    .fillMaxHeight()
            ) {
                // Items are keyed by categoryId, so ids must be unique because lazy lists reject
                // duplicate keys.
                items(categories, key = { it.categoryId }) { category ->
                    RailItem(
                        label = category.name,
                        selected = category.categoryId == activeCategory?.categoryId,
                        color = Color(category.accent),
                        onClick = { viewModel.selectCategory(category.categoryId) }
                    )
                }
            }
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) {
                // An empty list here means loading has not failed, since the failed-and-empty case
                // returned early above, so the pane is simply left blank.
                if (activeCategory != null) {
                    item { CategoryHeaderStrip(activeCategory) }
                    // The groups come from a separate flow but are drawn under whichever category
                    // is active, with no item key, so they are tracked by position. A tile click
                    // reports the active category's id paired with the tile's own id.
                    items(subCategories) { group ->
                        GroupSection(group, activeCategoryColor, activeCategory.icon) { subCategoryId ->
                            onSubCategoryClick(activeCategory.categoryId, subCategoryId)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a tinted band with the category's icon badge, its bold name and a one-line slogan that is
 * cut off with an ellipsis when it is too long. The first padding sits outside the clip and the
 * background, so it acts as a margin, while the second pads the content inside the band.
 */
@Composable
fun CategoryHeaderStrip(category: Category) {
    val accentColor = Color(category.accent)
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.spaceMedium)
            .clip(RoundedCornerShape(Dimens.cornerLarge))
            .background(accentColor.copy(alpha = 0.12f))
            .padding(horizontal = Dimens.spaceMediumLarge, vertical = Dimens.spaceSmallMedium)
    ) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(accentColor.copy(alpha = 0.18f), RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = category.icon,
                contentDescription = category.name,
                tint = accentColor,
                modifier = Modifier.size(18.dp)
            )
        }
        Spacer(Modifier.width(Dimens.spaceSmallMedium))
        Text(
            text = category.name,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onSurface
        )
        Spacer(Modifier.width(Dimens.spaceSmall))
        Text(
            text = category.slogan,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Fills the whole screen with two centered messages and a button that calls onRetry; it keeps no
 * state of its own.
 */
@Composable
fun CategoryLoadFailed(onRetry: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier.fillMaxSize()
    ) {
        Text(
            text = "网络异常，分类加载失败",
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
        Spacer(Modifier.height(Dimens.spaceXSmall))
        Text(
            text = "请检查网络连接后重试",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.height(Dimens.spaceLarge))
        Button(onClick = onRetry) {
            Text("重试")
        }
    }
}

/**
 * Draws a group heading marked by a small accent bar, then lays out the children as tiles in a
 * FlowRow that wraps onto new lines when the pane is full. The fallbackIcon is passed down
 * unchanged to every tile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GroupSection(group: SubCategory, color: Color, fallbackIcon: ImageVector, onSubCategoryClick: (String) -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = Dimens.spaceLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier
                    .width(3.dp)
                    .height(14.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(color)
            )
            Spacer(Modifier.width(Dimens.spaceSmall))
            Text(
                text = group.name,
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(Modifier.height(Dimens.spaceMedium))
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spaceSmall),
            verticalArrangement = Arrangement.spacedBy(Dimens.spaceMediumLarge)
        ) {
            // key ties each tile's composition state to its subCategoryId rather than its
            // position, so reordering the children does not mix up state between tiles.
            group.children.forEach { child ->
                key(child.subCategoryId) {
                    SubCategoryTile(child.name, child.icon, fallbackIcon) {
                        onSubCategoryClick(child.subCategoryId)
                    }
                }
            }
        }
    }
}

@Composable
fun RailItem(label: String, selected: Boolean, color: Color, onClick: () -> Unit) {
    // Only the selected item gets a 14% tint of its category color; the others stay transparent.
    val bg = if (selected) color.copy(alpha = 0.14f) else Color.Transparent
    // The modifier order matters: the outer padding is the gap between rail items and lies outside
    // the clipped, clickable area, while the inner padding lies within it. Taps in the outer gap
    // therefore do nothing, and the ripple and tint cover only the inner box.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.spaceSmall, vertical = Dimens.spaceTiny)
            .clip(RoundedCornerShape(12.dp))
            .background(bg)
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.spaceSmall, vertical = Dimens.spaceMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            color = if (selected) color else MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * A fixed tile width lets the FlowRow fit as many tiles per line as the pane's width allows, with
 * spaceSmall between them.
 */
val SubCategoryTileWidth = 74.dp

@Composable
fun SubCategoryTile(
    name: String,
    iconUrl: String,
    fallback: ImageVector,
    onClick: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .width(SubCategoryTileWidth)
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(bottom = Dimens.spaceXxSmall)
    ) {
        // Filling the tile's width with a 1:1 aspect ratio makes the image a 74dp square. iconUrl
        // goes through ImageRequestBuilder.buildUrl before loading, and the category icon is
        // passed as the fallback.
        UrlImage(
            imageUrl = ImageRequestBuilder.buildUrl(iconUrl),
            contentDescription = name,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            shape = RoundedCornerShape(16.dp),
            fallbackIcon = fallback
        )
        Spacer(Modifier.height(Dimens.spaceXSmall))
        // The name is allowed two centered lines and is then cut off with an ellipsis, so long
        // names never widen the fixed-width tile.
        Text(
            text = name,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}
