package com.ixdanex.store.feature.address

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
import androidx.compose.foundation.lazy.LazyItemScope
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixdanex.store.data.model.Address
import com.ixdanex.store.navigation.Routes
import com.ixdanex.store.ui.theme.Dimens

/**
 * Body of [AddressScreen]: a header, the address list (or an empty-state placeholder) and an add
 * button pinned at the bottom. Each row is drawn by [AddressItemContent].
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun AddressScreenContent(
    padding: PaddingValues,
    onBack: () -> Unit,
    pickMode: Boolean,
    addresses: List<Address>,
    selectedId: String?,
    onPicked: (String) -> Unit,
    onEditAddress: (String) -> Unit,
    showMsg: (String) -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(padding)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = MaterialTheme.colorScheme.onBackground)
            }
            Text(
                if (pickMode) "选择收货地址" else "收货地址",
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
        }
        // weight(1f) leaves the add button pinned at the bottom and gives the list a bounded height.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            if (addresses.isEmpty()) {
                Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(Icons.Rounded.LocationOn, contentDescription = null, modifier = Modifier.size(64.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
                    Spacer(Modifier.height(Dimens.gap12))
                    Text("还没有收货地址", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleMedium)
                }
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = Dimens.screenPadding, vertical = Dimens.gap12),
                    verticalArrangement = Arrangement.spacedBy(Dimens.gap12),
                ) {
                    // AddressItemContent is the compiled form of the row lambda (LazyItemScope,
                    // index, Composer, changed), so it is handed over as the composable item type.
                    items(
                        addresses.size,
                        AddressItemsKeyAt({ it.id }, addresses),
                        AddressItemsContentTypeAt(AddressItemsDefaultKey, addresses),
                        AddressItemContent(addresses, pickMode, selectedId, onPicked, onEditAddress, showMsg) as @Composable LazyItemScope.(Int) -> Unit,
                    )
                }
            }
        }
        // A new address opens the editor with the route's "new" id.
        Button(
            onClick = { onEditAddress(Routes.NEW_ADDRESS_ID) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding, vertical = Dimens.gap12).height(50.dp),
            shape = RoundedCornerShape(Dimens.pillRadius),
        ) {
            Text("添加收货地址", style = MaterialTheme.typography.titleMedium)
        }
    }
}
