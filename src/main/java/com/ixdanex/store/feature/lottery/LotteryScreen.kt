/*
 * Renders the points lottery page from the view model's state flow. The top composable picks one
 * of four views from state.info and state.loading: a spinner, a failure message with retry, a
 * closed notice, or the content. It passes the draw action down to a three-column grid. That grid
 * stacks a points header, one cell per prize, a full-width draw button with an optional reason it
 * is disabled, and the record list. Errors show in a snackbar and are cleared afterwards. A
 * non-null lastResult opens a result dialog, and dismissing it calls consumeResult.
 */
package com.ixdanex.store.feature.lottery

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
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowLeft
import androidx.compose.material.icons.rounded.CardGiftcard
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ixdanex.store.data.model.LotteryInfo
import com.ixdanex.store.data.model.LotteryPrize
import com.ixdanex.store.data.model.LotteryRecord
import com.ixdanex.store.data.model.LotteryResult
import com.ixdanex.store.ui.theme.Dimens
import com.ixdanex.store.ui.theme.Elevation
import com.ixdanex.store.ui.theme.XiaoluTheme
import com.ixdanex.store.ui.util.dateTimeText

/**
 * 积分抽奖页。积分 + 免费次数 + 今日剩余、奖品九宫格、可抽判定、抽奖与中奖记录。
 */
@Composable
fun LotteryScreen(onBack: () -> Unit) {
    // viewModel() ties the instance to the current owner, so state survives recomposition and
    // configuration changes while that owner lives.
    val vm: LotteryViewModel = viewModel()
    // Collection pauses while the lifecycle is below started, so updates that arrive in the
    // background appear once the screen is visible again.
    val state by vm.state.collectAsStateWithLifecycle()
    val snackbar = remember { SnackbarHostState() }

    // The effect reruns only when the error value changes. showSnackbar suspends until the
    // snackbar is dismissed or times out, and only then is clearError called. Resetting the error
    // lets the same text trigger the effect again later.
    LaunchedEffect(state.error) {
        val msg = state.error
        if (msg != null) {
            snackbar.showSnackbar(msg)
            vm.clearError()
        }
    }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbar) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { inner ->
        Column(modifier = Modifier.fillMaxSize().padding(inner)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Rounded.KeyboardArrowLeft, contentDescription = "返回") }
                Text("积分抽奖", style = MaterialTheme.typography.titleLarge, color = MaterialTheme.colorScheme.onBackground, fontWeight = FontWeight.Bold)
            }

            // Branch order matters. The spinner shows only while no info exists yet, so a reload
            // with info present keeps the old content on screen. Null info with no load running
            // counts as a failure and offers retry. A disabled activity shows a message with no
            // retry.
            val info = state.info
            if (info == null && state.loading) {
                CenterHint(loading = true)
            } else if (info == null) {
                CenterHint(false, "加载失败，请稍后重试") { vm.load() }
            } else if (!info.enabled) {
                CenterHint(false, "活动暂未开放")
            } else {
                LotteryContent(info = info, drawing = state.drawing, highlightIndex = state.highlightIndex) { vm.draw() }
            }
        }
    }

    // The dialog sits outside the Scaffold so it overlays the page. The points shown prefer the
    // current info.points and fall back to the result's own points only when info is null.
    state.lastResult?.let { res ->
        ResultDialog(result = res, points = state.info?.points ?: res.points) { vm.consumeResult() }
    }
}

/**
 * 抽奖主内容：积分头、奖品九宫格、抽奖按钮和抽奖记录放在同一个三列网格里。
 */
@Composable
private fun LotteryContent(
    info: LotteryInfo,
    drawing: Boolean,
    highlightIndex: Int,
    onDraw: () -> Unit,
) {
    // Full-width items use maxLineSpan, so only prize cells flow three per row. For example, 8
    // prizes fill rows of 3, 3 and 2.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = Dimens.screenPadding,
            end = Dimens.screenPadding,
            top = Dimens.gap8,
            bottom = Dimens.gap24,
        ),
        verticalArrangement = Arrangement.spacedBy(Dimens.gap12),
        horizontalArrangement = Arrangement.spacedBy(Dimens.gap12),
    ) {
        item(span = { GridItemSpan(maxLineSpan) }) { PointsHeader(info) }
        if (info.prizes.isEmpty()) {
            item(span = { GridItemSpan(maxLineSpan) }, content = ComposableSingletonsLotteryScreen.lambda_2)
        } else {
            // The highlight compares list positions, not prize ids. A highlightIndex outside
            // 0..size-1, such as -1, highlights no cell.
            itemsIndexed(info.prizes, key = { _, p: LotteryPrize -> p.id }) { index, prize ->
                PrizeCell(prize, highlighted = index == highlightIndex)
            }
        }
        // The button always renders, even when the prize list is empty; drawableReason explains
        // when it is disabled.
        item(span = { GridItemSpan(maxLineSpan) }) { DrawButton(info, drawing, onDraw) }
        item(span = { GridItemSpan(maxLineSpan) }, content = ComposableSingletonsLotteryScreen.lambda_3)
        if (info.records.isEmpty()) {
            item(span = { GridItemSpan(maxLineSpan) }, content = ComposableSingletonsLotteryScreen.lambda_4)
        } else {
            // Keys in one lazy grid must be unique across every keyed item, so record ids share
            // that space with prize ids.
            items(info.records, key = { it.id }, span = { GridItemSpan(maxLineSpan) }) { record ->
                RecordRow(record)
            }
        }
    }
}

/** 积分 + 免费次数 + 今日已抽/剩余。 */
@Composable
internal fun PointsHeader(info: LotteryInfo) {
    // The transparent Surface only supplies the shape. The gradient is painted by the Column's
    // background with the same corner radius.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardRadiusLarge),
        color = androidx.compose.ui.graphics.Color.Transparent,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(brush = Brush.linearGradient(XiaoluTheme.extra.heroGradient), shape = RoundedCornerShape(Dimens.cardRadiusLarge))
                .padding(Dimens.gap20),
        ) {
            Text("当前积分", color = androidx.compose.ui.graphics.Color.White.copy(alpha = 0.9f), style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(Dimens.gap4))
            Text(info.points.toString(), color = androidx.compose.ui.graphics.Color.White, style = MaterialTheme.typography.headlineLarge, fontWeight = FontWeight.Black)
            Spacer(Modifier.height(Dimens.gap12))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The free-chance count is prepended only when positive. For example, 2 free
                // chances at a cost of 100 gives "免费机会 2 次 · 每次消耗 100 积分"; 0 free chances gives
                // just the cost part.
                val costTxt = if (info.freeChances > 0) "免费机会 ${info.freeChances} 次 · 每次消耗 ${info.costPoints} 积分" else "每次消耗 ${info.costPoints} 积分"
                Text(costTxt, modifier = Modifier.weight(1f), color = androidx.compose.ui.graphics.Color.White, style = MaterialTheme.typography.bodyMedium)
                // A remainToday of -1 means no daily cap. Any other value, including 0, shows both
                // the drawn count and the remaining count.
                val remainTxt = if (info.remainToday == -1) "今日不限次数" else "今日已抽 ${info.todayCount} 次 · 剩余 ${info.remainToday} 次"
                Text(remainTxt, color = androidx.compose.ui.graphics.Color.White.copy(alpha = 0.9f), style = MaterialTheme.typography.bodySmall)
            }
            // The order-threshold hint appears only for a positive threshold; 0 or less hides it.
            if (info.orderThreshold > 0) {
                Spacer(Modifier.height(Dimens.gap4))
                Text(
                    "单笔消费满 ${trimMoney(info.orderThreshold)} 元赠 1 次免费抽奖机会",
                    color = androidx.compose.ui.graphics.Color.White.copy(alpha = 0.9f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Formats to two decimals with a dot separator, then strips trailing zeros and then a trailing
 * dot. For example, 50.0 goes "50.00" to "50." to "50", and 49.5 becomes "49.5". The dot trim runs
 * only after the zeros are gone, so "0.00" ends as "0", not empty.
 */
private fun trimMoney(v: Double): String = String.format(java.util.Locale.US, "%.2f", v).trimEnd('0').trimEnd('.')

/** 奖品格：图标 + 名称 + 副标签，高亮时换底色、加粗描边。 */
@Composable
internal fun PrizeCell(prize: LotteryPrize, highlighted: Boolean) {
    // The fixed 92dp height keeps every cell in a row the same size, whatever the name length.
    // Long names are cut to two lines with an ellipsis.
    Surface(
        modifier = Modifier.fillMaxWidth().height(92.dp),
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = if (highlighted) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface,
        shadowElevation = if (highlighted) Elevation.sheet else Elevation.card,
        border = if (highlighted) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.gap6, vertical = Dimens.gap12),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the exact type "COUPON" gets the gift icon. "POINT" and any other type fall
            // back to the trophy icon.
            val icon = if (prize.type == "COUPON") Icons.Rounded.CardGiftcard else Icons.Rounded.EmojiEvents
            Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = if (highlighted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.height(Dimens.gap6))
            Text(
                prize.name,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // The spacer and sub-label are added only when prizeSubLabel returns text, so prizes
            // of other types keep a tighter layout.
            prizeSubLabel(prize)?.let {
                Spacer(Modifier.height(Dimens.gap2))
                Text(it, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

/**
 * The match is exact and case-sensitive. A "POINT" prize with pointValue 50 yields "+50 积分", and
 * unknown types return null.
 */
private fun prizeSubLabel(prize: LotteryPrize): String? = when (prize.type) {
    "POINT" -> "+${prize.pointValue} 积分"
    "COUPON" -> "优惠券"
    else -> null
}

/** 抽奖按钮（占满三列）+ 不可抽原因。 */
@Composable
internal fun DrawButton(info: LotteryInfo, drawing: Boolean, onDraw: () -> Unit) {
    // The reason is derived from the same info but only explains the state. Whether the button is
    // enabled rests on info.drawable alone, plus the drawing flag.
    val reason = drawableReason(info)
    Column(modifier = Modifier.fillMaxWidth().padding(top = Dimens.gap8), horizontalAlignment = Alignment.Start) {
        // Disabling the button while drawing is true blocks repeat taps until the view model
        // clears that flag.
        Button(
            onClick = onDraw,
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = info.drawable && !drawing,
            shape = RoundedCornerShape(Dimens.pillRadius),
        ) {
            Text(
                if (drawing) "抽奖中…" else "立即抽奖",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            )
        }
        reason?.let {
            Spacer(Modifier.height(Dimens.gap8))
            Text(it, modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Center)
        }
    }
}

/** 不可抽原因文案；可抽时返回 null。 */
private fun drawableReason(info: LotteryInfo): String? = when {
    // The first matching branch wins, so a drawable flag of true suppresses every reason even if
    // the numbers below would match.
    info.drawable -> null
    // A points shortfall is reported only when no free chance is left. For example, a cost of 100
    // with 30 points gives "还差 70 积分". If free chances remain, evaluation falls through to the
    // next checks.
    info.freeChances <= 0 && (info.costPoints - info.points) > 0 -> "积分不足，还差 ${info.costPoints - info.points} 积分"
    // Only exactly 0 matches here. The -1 used for unlimited never does, and any other blocked
    // case gets the generic text.
    info.remainToday == 0 -> "今日抽奖次数已用完，明天再来"
    else -> "当前暂不可抽奖"
}

/** 一条中奖记录：奖品名 + 时间。 */
@Composable
internal fun RecordRow(record: LotteryRecord) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = Elevation.card,
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(Dimens.gap16), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the name whatever width the time text leaves. The name stays on one
            // line with an ellipsis.
            Text(record.prizeName, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Spacer(Modifier.width(Dimens.gap12))
            Text(record.createdAt.dateTimeText(), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** 抽奖结果弹窗：中奖 / 谢谢参与 + 扣除与剩余积分。 */
@Composable
private fun ResultDialog(result: LotteryResult, points: Int, onDismiss: () -> Unit) {
    // Only the type "NONE" counts as no prize. It selects the thank-you title, while every other
    // type, including unknown ones, gets the congratulation title.
    val thanks = result.type == "NONE"
    // For coupons, the coupon name is used unless it is blank or only whitespace, in which case
    // the prize name stands in. Unknown types show the prize name.
    val headline = when (result.type) {
        "NONE" -> "谢谢参与，下次再来"
        "POINT" -> "恭喜获得 ${result.pointValue} 积分"
        "COUPON" -> "恭喜获得优惠券：${result.couponName.ifBlank { result.name }}"
        else -> "恭喜获得：${result.name}"
    }
    // A tap outside the dialog and the confirm button both call onDismiss. Either way the result
    // is consumed through the same callback.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsLotteryScreen.lambda_5) },
        title = { Text(if (thanks) "谢谢参与" else "恭喜中奖") },
        text = {
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    headline,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(Dimens.gap12))
                // usedChance picks the cost line. When true, the line reports one free chance;
                // otherwise it reports the result's costPoints.
                Text(
                    if (result.usedChance) "本次消耗 1 次免费机会" else "本次消耗 ${result.costPoints} 积分",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(Dimens.gap4))
                // The points passed in come from the caller's fallback logic, not from the result
                // alone.
                Text("当前积分：$points", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            }
        },
    )
}

/** 加载 / 空态 / 错误：居中提示，可带重试按钮。 */
@Composable
private fun CenterHint(loading: Boolean, message: String? = null, onRetry: (() -> Unit)? = null) {
    // Fills the remaining space so the hint sits in the middle of the area below the top bar.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // In the loading state, only the spinner shows; any message or retry callback is
            // ignored.
            if (loading) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
            } else {
                // A null message renders as empty text rather than skipping the Text.
                Text(message ?: "", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleMedium)
                // The retry button appears only when a callback is given. Among the callers, only
                // the load-failure branch passes one.
                if (onRetry != null) {
                    Spacer(Modifier.height(Dimens.gap16))
                    Button(onClick = onRetry, shape = RoundedCornerShape(Dimens.pillRadius), content = ComposableSingletonsLotteryScreen.lambda_6)
                }
            }
        }
    }
}
