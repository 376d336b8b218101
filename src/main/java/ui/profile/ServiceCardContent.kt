/*
 * Renders a list of profile services as a grid of tappable cards, two per row. Items are split
 * with chunked(2), each chunk becomes a full-width Row, and each service becomes a weighted cell
 * with a tinted circular icon and a one-line title. Tapping a cell calls that item's action lambda
 * directly. An empty list draws only the padded Column.
 */
package ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ui.theme.Dimens

@Composable
fun ServiceCardContent(
    items: List<ProfileService>
) {
    Column(
        modifier = Modifier.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Two services per row
        val rows = items.chunked(2)
        // Each chunk holds one or two services; for example, five items give the chunks [a,b],
        // [c,d] and [e].
        rows.forEach { service ->
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This parameter shadows the chunk name, so here service is a single
                // ProfileService. Weight 1f gives each cell an equal share of the row. Clip comes
                // before clickable so the ripple follows the rounded shape, and padding comes
                // after clickable so the padded area is tappable too.
                service.forEach { service ->
                    Row(
                        Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(Dimens.verticalPadding))
                            .clickable(onClick = service.action)
                            .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .size(32.dp)
                                .background(MaterialTheme.colorScheme.primaryContainer, CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = service.icon,
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                tint = MaterialTheme.colorScheme.primary
                            )
                        }

                        Spacer(Modifier.width(Dimens.horizontalPadding))

                        // maxLines = 1 keeps each cell one line tall, so long titles are cut off
                        // rather than wrapped.
                        Text(
                            text = service.title,
                            color = MaterialTheme.colorScheme.onSurface,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
                // Here service is the chunk again. A lone last item gets an empty weight-1 partner
                // so it takes half the row, like cells in full rows, instead of stretching across
                // it.
                if (service.size == 1) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}
