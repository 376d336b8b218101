/*
 * Holds the lottery screen's fixed pieces of UI: a back-arrow icon, empty-state and header texts
 * for lazy grid items, and two button labels. Each lambda is built once when the object
 * initializes, so callers pass the same instance on every recomposition. They read nothing but the
 * Material theme and Dimens spacing.
 */
package com.ixdanex.store.feature.lottery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.ixdanex.store.ui.theme.Dimens

// Shared composable lambdas used by the lottery screen
internal object ComposableSingletonsLotteryScreen {
    /**
     * Back-arrow icon whose content description "返回" (back) is what screen readers announce.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.ArrowBack,
            contentDescription = "返回",
            tint = MaterialTheme.colorScheme.onBackground
        )
    }

    /**
     * Grid item for when there are no prizes to draw; fillMaxWidth lets TextAlign.Center center it
     * across the grid's full width.
     */
    internal val lambda_2: @Composable LazyGridItemScope.() -> Unit = {
        Text(
            text = "暂无可抽取的奖品",
            modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.gap16),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * Bold header for the recent winning-records section, with gap8 above it.
     */
    internal val lambda_3: @Composable LazyGridItemScope.() -> Unit = {
        Text(
            text = "最近中奖记录",
            modifier = Modifier.padding(top = Dimens.gap8),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * Empty-state text for when there are no draw records yet, laid out like the no-prizes
     * message.
     */
    internal val lambda_4: @Composable LazyGridItemScope.() -> Unit = {
        Text(
            text = "还没有抽奖记录，快来试试手气吧",
            modifier = Modifier.fillMaxWidth().padding(
                vertical = Dimens.gap16
            ),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * Label for an acknowledging "Got it" button.
     */
    internal val lambda_5: @Composable RowScope.() -> Unit = {
        Text("知道了")
    }

    /**
     * Label for a retry button.
     */
    internal val lambda_6: @Composable RowScope.() -> Unit = {
        Text("重试")
    }
}
