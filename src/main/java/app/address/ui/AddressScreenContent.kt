/*
 * Lays out the address screen as a vertical stack: a header row with a back button and title, a
 * middle area that takes all leftover height, and a bottom button for adding an address. The
 * middle area reads the list from addressesState. When the list is empty it shows a centered icon
 * and message; otherwise it passes the same state and callbacks to addressList inside a
 * LazyColumn. Every user action leaves through a callback, and the composable keeps no state of
 * its own.
 */
package app.address.ui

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ui.theme.Dimens

/**
 * innerPadding is applied to the outer column so that all content clears the insets the caller
 * passes in. selectedAddressId may be null, and onEdit takes a nullable id.
 */
@Composable
internal fun AddressScreenContent(
    innerPadding: PaddingValues,
    addressesState: State<List<Address>>,
    selectable: Boolean,
    selectedAddressId: String?,
    onSetDefault: (String) -> Unit,
    onEdit: (String?) -> Unit,
    onDelete: (String) -> Unit,
    onBackClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBackClick) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "返回",
                    tint = MaterialTheme.colorScheme.onBackground
                )
            }
            // The title depends on selectable alone; selectedAddressId does not affect it.
            Text(
                text = if (selectable) "选择收货地址" else "收货地址",
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
        }

        // weight(1f) gives this box only the height left after the header and bottom button are
        // measured, so the button stays on screen whether the list is long or empty.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Reading value here ties this scope to the state, so a change in the list recomposes
            // it and can switch between the empty view and the list.
            val addresses = addressesState.value
            if (addresses.isEmpty()) {
                // Read once so the icon and the message share one tint.
                val onSurfaceVariantColor = MaterialTheme.colorScheme.onSurfaceVariant
                // align(Center) overrides the box's TopStart alignment for the empty view only.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        imageVector = Icons.Rounded.LocationOn,
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = onSurfaceVariantColor
                    )
                    Spacer(modifier = Modifier.height(Dimens.emptySpacerHeight))
                    Text(
                        text = "还没有收货地址",
                        color = onSurfaceVariantColor,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            } else {
                // The padding is given as contentPadding rather than as a modifier, so items can
                // scroll through the padded edges. spacedBy adds Dimens.spacing only between
                // items.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = Dimens.pagePadding,
                        top = Dimens.pageTopPadding,
                        end = Dimens.pagePadding,
                        bottom = Dimens.pageBottomPadding,
                    ),
                    verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
                ) {
                    // The State object itself is passed on, not the snapshot read above.
                    addressList(
                        addressesState = addressesState,
                        selectable = selectable,
                        selectedAddressId = selectedAddressId,
                        onSetDefault = onSetDefault,
                        onEdit = onEdit,
                        onDelete = onDelete,
                    )
                }
            }
        }

        // This column sits outside the weighted box, so the add button never scrolls with the
        // list.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.pagePadding, vertical = Dimens.spacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A new address is opened in the editor without an id
            Button(
                onClick = { onEdit(null) },
                modifier = Modifier.fillMaxWidth().height(50.dp),
                shape = RoundedCornerShape(Dimens.buttonCornerRadius),
            ) {
                Text(text = "添加收货地址", style = MaterialTheme.typography.titleMedium)
            }
        }
    }
}
