/*
 * Draws the logistics part of an order. A header row shows the carrier and tracking number next to
 * a tappable query label. Once express info is present, a timeline of trace entries follows.
 * Tapping the label invokes a ClickActionHandler built from the coroutine scope, the loading and
 * express states, the order id and the callback. Both loading and express are read during
 * composition, so when either value changes, the label and timeline are redrawn.
 */
package app.orderdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.LocalShipping
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.assist.ClickActionHandler
import app.model.Order
import app.shop.ExpressInfo
import kotlinx.coroutines.CoroutineScope
import ui.theme.Dimens

// Logistics block of the order detail: carrier summary, query button and the trace timeline.
class LogisticsInfoContent(
    val callback: (String) -> Unit,
    val order: Order,
    val scope: CoroutineScope,
    val loading: MutableState<Boolean>,
    val express: MutableState<ExpressInfo?>,
    val orderId: String,
) {

    /**
     * Emits the header row and the optional timeline as siblings straight into the caller's
     * layout, with no container of its own, so the caller decides how they stack.
     */
    @Composable
    operator fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Rounded.LocalShipping,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(Modifier.width(Dimens.medium))
            Column(Modifier.weight(1.0f)) {
                Text(
                    "\u7269\u6d41\u4fe1\u606f",
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleSmall
                )
                // Null parts are dropped and blank ones filtered out. A company "X" with number
                // "123" gives "X 123", a company alone gives just "X", and with neither present
                // the line has no text.
                val summary = listOfNotNull(order.expressCompany, order.expressNo)
                    .filter { !it.isBlank() }
                    .joinToString(" ")
                Text(
                    summary,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Reading loading.value here makes the row recompose when the flag flips, which swaps
            // the label.
            val label = if (loading.value) "\u67e5\u8be2\u4e2d\u2026" else "\u67e5\u770b\u8f68\u8ff9"
            // The handler is remembered with scope, orderId and callback as keys only. Loading and
            // express are not keys, so passing a new state object for either keeps the earlier
            // handler until one of the keys changes.
            val onQuery = remember(scope, orderId, callback) {
                ClickActionHandler(scope, loading, orderId, express, callback)
            }
            Text(
                label,
                modifier = Modifier.clickable(onClick = onQuery).padding(Dimens.small),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Until express holds a value, only the header row is shown.
        val info = express.value
        if (info != null) {
            val traces = info.traces
            Spacer(Modifier.height(Dimens.large))
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            Spacer(Modifier.height(Dimens.medium))
            // Info that arrives with an empty trace list shows a fixed message instead of the
            // timeline.
            if (traces.isEmpty()) {
                Text(
                    "\u6682\u65e0\u8f68\u8ff9\uff0c\u8bf7\u7a0d\u540e\u518d\u67e5\u6216\u8054\u7cfb\u5ba2\u670d",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            } else {
                // Entries render in list order, and index 0 is treated as the newest one.
                traces.forEachIndexed { index, trace ->
                    Row(verticalAlignment = Alignment.Top) {
                        // A 7 dp dot, pushed 5 dp down so it sits beside the first line of the
                        // description.
                        Box(Modifier.padding(top = 5.dp).size(7.dp).then(Modifier)) {
                            // The newest node is highlighted
                            val dotColor = if (index == 0) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.outlineVariant
                            }
                            // RoundedCornerShape(50) means 50 percent corners, which draws a
                            // circle on the square 7 dp box. The empty content lambda leaves only
                            // the fill.
                            Surface(
                                modifier = Modifier.fillMaxSize(),
                                shape = RoundedCornerShape(50),
                                color = dotColor
                            ) {}
                        }
                        Spacer(Modifier.width(Dimens.medium))
                        Column(Modifier.weight(1.0f)) {
                            // Only the first entry's description uses onSurface; every later entry
                            // is dimmed to onSurfaceVariant.
                            val textColor = if (index == 0) {
                                MaterialTheme.colorScheme.onSurface
                            } else {
                                MaterialTheme.colorScheme.onSurfaceVariant
                            }
                            Text(
                                trace.description,
                                color = textColor,
                                style = MaterialTheme.typography.bodySmall
                            )
                            Text(
                                trace.time,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                    // This gap follows every entry, the last one included, so the footnote starts
                    // one medium gap below the timeline.
                    Spacer(Modifier.height(Dimens.medium))
                }
                // The footnote appears only under a non-empty timeline, and only when the source
                // differs from the literal compared here.
                if (info.source != "kuaidi100") {
                    Text(
                        "\u4ee5\u4e0a\u4e3a\u672c\u5355\u8282\u70b9\u4fe1\u606f\uff0c\u5b9e\u65f6\u8f68\u8ff9\u4ee5\u5feb\u9012\u516c\u53f8\u4e3a\u51c6",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}
