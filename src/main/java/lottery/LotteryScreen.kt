/*
 * Builds the Compose UI for a shop lottery screen. LotteryScreen collects LotteryViewModel's
 * uiState, shows each error in a snackbar before clearing it, and chooses between a centered hint
 * and the prize grid. LotteryContent fills a three-column lazy grid with a full-width header, the
 * prize cells or an empty-state hint, and a full-width draw button. The value passed down as
 * columnCount is state.tierIndex. It picks the prizes, the chance count and the header title, and
 * it is handed back to vm::draw. A non-null lastResult shows ResultDialog, which is dismissed
 * through vm::dismissResult.
 */
package lottery

import app.model.LotteryPrize
import app.model.LotteryRecord
import app.model.LotteryResult
import app.model.ShopLotteryInfo
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ui.theme.AppColors2
import ui.theme.Dimens

/**
 * Fills the available space and centers one column. When loading is true, only a spinner appears
 * and message and onButtonClick are ignored. Otherwise the message is shown, with an empty text
 * when it is null.
 */
@Composable
fun CenterHint(loading: Boolean, message: String? = null, onButtonClick: (() -> Unit)? = null) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (loading) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
            } else {
                Text(
                    text = message ?: "",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleMedium
                )
                // The retry button appears only when a callback is given. Callers can pass null to
                // show a plain message with no button.
                if (onButtonClick != null) {
                    Spacer(modifier = Modifier.height(Dimens.spacerHeight))
                    Button(
                        onClick = onButtonClick,
                        shape = RoundedCornerShape(Dimens.buttonRadius)
                    ) {
                        Text("重新获取")
                    }
                }
            }
        }
    }
}

/**
 * Shows two different counts. The middle line shows this tier's chances from
 * info.getTierChances(tierCount). The right edge shows info.totalChances. tierCount is also
 * written into the title text as given.
 */
@Composable
fun ChancesHeader(info: ShopLotteryInfo, tierCount: Int) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.headerRadius),
        color = Color.Transparent
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            AppColors2.headerGradientStart,
                            Color(0xFF146C43)
                        )
                    )
                )
                .padding(horizontal = Dimens.screenPadding, vertical = Dimens.headerVerticalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(42.dp)
                    .clip(RoundedCornerShape(Dimens.itemRadius))
                    .background(AppColors2.headerIcon),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "🎁",
                    style = MaterialTheme.typography.titleLarge,
                    color = MaterialTheme.colorScheme.onPrimary
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "满${tierCount}有礼 抽奖区",
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = "本档位可抽 ${info.getTierChances(tierCount)} 次，每个奖品仅可中一次",
                    color = AppColors2.onPrimaryAlpha,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // A null totalChances is shown as 0 rather than as the text "null".
            Text(
                text = "剩余${info.totalChances ?: 0}次",
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * canDraw needs at least one chance in this tier and no draw in progress, so onDraw cannot fire
 * again until drawing turns false. For example, tierChances=2 with drawing=true gives a disabled
 * button with a spinner. tierChances=0 with drawing=false gives a disabled button plus the hint
 * below it.
 */
@Composable
fun DrawButton(tierChances: Int, drawing: Boolean, nextTierSpendNeeded: String, onDraw: () -> Unit) {
    val canDraw = tierChances > 0 && !drawing
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.smallSpacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Button(
            onClick = onDraw,
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            enabled = canDraw,
            shape = RoundedCornerShape(Dimens.buttonRadius)
        ) {
            // While drawing, the spinner replaces the label and is sized by Dimens.statusIcon
            // inside the 52dp-high button.
            if (drawing) {
                CircularProgressIndicator(
                    modifier = Modifier.size(Dimens.statusIcon),
                    color = MaterialTheme.colorScheme.onPrimary,
                    strokeWidth = Dimens.loadingStroke
                )
            } else {
                Text(
                    text = "💰 抽奖",
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
        // The hint shows whenever tierChances is zero or negative, even during a draw.
        // nextTierSpendNeeded is inserted into the text exactly as received, with no formatting.
        if (tierChances <= 0) {
            Spacer(modifier = Modifier.height(Dimens.smallSpacing))
            val hint = "本档暂无机会：下单实付达到$nextTierSpendNeeded 即可获得 1 次"
            Text(
                text = hint,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * One value, columnCount, selects the prize list and the chance count and is passed back to
 * onDraw. A draw therefore targets the tier being shown. The grid itself always has three fixed
 * columns, whatever columnCount is.
 */
@Composable
fun LotteryContent(
    info: ShopLotteryInfo,
    columnCount: Int,
    isLoading: Boolean,
    highlightIndex: Int,
    onDraw: (Int) -> Unit,
    onRefresh: () -> Unit
) {
    // Both lookups run on every recomposition, and their results serve as remember keys below.
    val prizes = info.getPrizesForTier(columnCount)
    val tierChances = info.getTierChances(columnCount)
    // The grid content lambda is remembered and keyed on every value it captures. Any change to
    // one of them rebuilds it. Leaving out a key would keep an old lambda that shows a stale
    // highlight, chance count or button state.
    val items = remember<LazyGridScope.() -> Unit>(
        info, columnCount, onDraw, prizes, highlightIndex, tierChances, isLoading, onRefresh
    ) {
        {
            // maxLineSpan makes the header take the whole row instead of one of the three cells.
            item(span = { GridItemSpan(maxLineSpan) }) {
                ChancesHeader(info, columnCount)
            }
            // With no prizes, a full-width hint with a refresh action is shown. loading is false,
            // so the message always appears. The draw button is still appended after it.
            if (prizes.isEmpty()) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    CenterHint(loading = false, message = "暂无奖品", onButtonClick = onRefresh)
                }
            } else {
                // index counts only the prizes, not the header item. highlightIndex therefore
                // matches the prize position directly. A value outside 0 until prizes.size, such
                // as -1, highlights no cell.
                itemsIndexed(prizes) { index, prize ->
                    PrizeCell(prize, index == highlightIndex)
                }
            }
            item(span = { GridItemSpan(maxLineSpan) }) {
                DrawButton(
                    tierChances = tierChances,
                    drawing = isLoading,
                    nextTierSpendNeeded = info.nextTierSpendNeeded,
                    onDraw = { onDraw(columnCount) }
                )
            }
        }
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = androidx.compose.ui.Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = Dimens.screenPadding,
            top = Dimens.smallSpacing,
            end = Dimens.screenPadding,
            bottom = Dimens.bottomPadding
        ),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        content = items
    )
}

/**
 * Gets the LotteryViewModel for the current owner and recomposes whenever its uiState flow emits.
 */
@Composable
fun LotteryScreen(onBack: () -> Unit) {
    val vm: LotteryViewModel = viewModel()
    val state by vm.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }

    // Handle error messages
    LaunchedEffect(state.error) {
        // The effect restarts whenever state.error changes. showSnackbar suspends until the
        // snackbar is dismissed or times out, so clearError runs only after the message has been
        // seen. A new error arriving in the meantime cancels this run and starts one with the new
        // text.
        state.error?.let {
            snackbarHostState.showSnackbar(it)
            vm.clearError()
        }
    }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.background
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            TextButton(onClick = onBack) {
                Text("返回")
            }
            // Copying state.info into a local val lets the null check smart-cast it for
            // LotteryContent.
            val info = state.info
            if (info == null) {
                // With no info, the current error text doubles as the hint message and vm::refresh
                // as the retry action. While state.loading is true, only the spinner shows.
                CenterHint(loading = state.loading, message = state.error, onButtonClick = vm::refresh)
            } else {
                // state.drawing feeds isLoading, which disables the draw button and shows its
                // spinner during a draw.
                LotteryContent(
                    info = info,
                    columnCount = state.tierIndex,
                    isLoading = state.drawing,
                    highlightIndex = state.highlightIndex,
                    onDraw = vm::draw,
                    onRefresh = vm::refresh
                )
            }
        }
    }

    // Result dialog
    state.lastResult?.let { result ->
        ResultDialog(result, onDismiss = vm::dismissResult)
    }
}

/**
 * used is true only for the cell at highlightIndex. It switches the container and border colors,
 * the border width (2dp instead of 1dp), the elevation, and adds a check mark. The fixed 92dp
 * height keeps every grid row the same height.
 */
@Composable
fun PrizeCell(prize: LotteryPrize, used: Boolean) {
    val containerColor = when {
        used -> MaterialTheme.colorScheme.primaryContainer
        else -> MaterialTheme.colorScheme.surface
    }
    val borderColor = when {
        used -> MaterialTheme.colorScheme.primary
        else -> MaterialTheme.colorScheme.outlineVariant
    }
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(92.dp),
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = containerColor,
        shadowElevation = if (used) AppColors2.selectedElevation else AppColors2.normalElevation,
        border = BorderStroke(if (used) 2.dp else 1.dp, borderColor)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = Dimens.itemHorizontalPadding, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(Dimens.prizeIcon)
                    .clip(RoundedCornerShape(Dimens.itemRadius))
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "🎁", style = MaterialTheme.typography.titleMedium)
            }
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) gives the name the remaining width, which keeps the check mark at the end
            // of the row.
            Text(
                text = prize.name,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
            if (used) {
                Text(
                    text = "✓",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}

/**
 * Draws one lottery record as a card with the prize name and the draw time.
 */
@Composable
fun RecordRow(rec: LotteryRecord) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors2.normalElevation
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(RoundedCornerShape(Dimens.smallRadius))
                    .background(MaterialTheme.colorScheme.primaryContainer),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "🎉", style = MaterialTheme.typography.titleMedium)
            }
            Spacer(modifier = Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = rec.prizeName,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Spacer(modifier = Modifier.height(2.dp))
                // A null drawTime leaves the label followed by an empty value.
                Text(
                    text = "抽奖时间：${rec.drawTime ?: ""}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}

@Composable
fun ResultDialog(result: LotteryResult, onDismiss: () -> Unit) {
    // Only the type "NONE" gets the no-win title. Every other type, including unknown ones, is
    // titled as a win.
    val isEmpty = result.type == "NONE"
    // The string type selects the message. For example, type "COUPON" with a blank couponName and
    // prizeName "X" gives the coupon text with "X". Any unrecognized type falls into the else
    // branch and shows prizeName.
    val message = when (result.type) {
        "COUPON" ->
            "恭喜获得优惠券：" +
                (if (result.couponName.isNotBlank()) result.couponName else result.prizeName)
        "POINT" -> "恭喜获得 ${result.pointsAmount} 积分"
        "NONE" -> "谢谢参与，下次再来"
        else -> "恭喜获得：${result.prizeName}"
    }
    // Both an outside dismissal and the confirm button call onDismiss. The dialog stays on screen
    // until the caller stops passing a result.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("确定")
            }
        },
        title = {
            Text(text = if (isEmpty) "未中奖" else "中奖啦")
        },
        text = {
            Text(text = message)
        }
    )
}
