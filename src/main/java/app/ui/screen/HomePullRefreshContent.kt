/*
 * Fills the pull-to-refresh box with a full-size two-column LazyVerticalGrid whose padding and
 * spacing come from Dimens. The lambdas and states it receives are only forwarded: they are
 * bundled into a HomeGridContent, which adds the grid's cells when the grid runs it. Remembering
 * that bundle keeps the same content object across recompositions until one of its keyed inputs
 * changes.
 */
package app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.model.Product
import ui.theme.Dimens

/** 首页 PullToRefreshBox 内容 lambda */
internal class HomePullRefreshContent(
    val columns: Int,
    val refreshInterval: Long,
    val topContent: () -> Unit,
    val bottomContent: () -> Unit,
    val gridContent: (String) -> Unit,
    val footerContent: (String) -> Unit,
    val flashSaleContent: (String) -> Unit,
    val refreshingState: MutableState<*>,
    val topState: State<*>,
    val gridState: State<*>,
    val countdownState: State<*>,
    val hideFooter: State<Boolean>,
    val itemList: List<Product>
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxScope) {
        // The grid is always two columns wide; columns is not used here and is passed on as
        // HomeGridContent's rowCount.
        val gridCells = GridCells.Fixed(2)
        val fillMaxSize = Modifier.fillMaxSize()
        val pageHorizontal = Dimens.pageHorizontal
        val contentPadding = PaddingValues(pageHorizontal, Dimens.pageTop, pageHorizontal, Dimens.pageBottom)
        val horizontalArrangement = Arrangement.spacedBy(Dimens.gap)
        val verticalArrangement = Arrangement.spacedBy(Dimens.gap)

        // refreshingState is not among the keys, so a new instance of it alone does not rebuild
        // the content.
        val gridContent1 = remember(
            columns, topContent, bottomContent, topState, gridContent, gridState,
            footerContent, refreshInterval, countdownState, flashSaleContent, hideFooter, itemList
        ) {
            // Arguments map by position, so the names change: refreshInterval becomes
            // flashSaleEndTime, refreshingState becomes flashSaleExpanded, and footerContent and
            // gridState feed the second row.
            HomeGridContent(
                columns, refreshInterval, topContent, bottomContent, gridContent,
                footerContent, flashSaleContent, refreshingState, topState, gridState,
                countdownState, hideFooter, itemList
            )
        }

        LazyVerticalGrid(
            columns = gridCells,
            modifier = fillMaxSize,
            contentPadding = contentPadding,
            verticalArrangement = verticalArrangement,
            content = gridContent1,
            horizontalArrangement = horizontalArrangement
        )
    }
}
