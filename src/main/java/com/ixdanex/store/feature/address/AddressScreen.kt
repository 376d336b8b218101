/*
 * Renders the shipping-address list as a Scaffold with a snackbar host, and draws each address as
 * a clickable card. AddressScreen merges two sources: the address list from AddressViewModel and
 * the selected id from the shared UserRepository. It passes the result, its callbacks and a
 * snackbar helper to AddressScreenContent. AddressCard only reports clicks through its lambdas and
 * holds no state.
 */
package com.ixdanex.store.feature.address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixdanex.store.data.model.Address
import com.ixdanex.store.data.repository.UserRepository
import com.ixdanex.store.ui.theme.Dimens
import com.ixdanex.store.ui.theme.Elevation
import kotlinx.coroutines.launch

// 收货地址管理 + 选择。pickMode=true 时点卡片选中地址；pickMode=false 为纯管理模式（点卡片进编辑）。
// 未显式选择地址时，以默认地址作为当前选中项。
@Composable
fun AddressScreen(
    onBack: () -> Unit,
    onEditAddress: (String) -> Unit,
    pickMode: Boolean = false,
    onPicked: (String) -> Unit = {},
) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so the list
    // survives recomposition and configuration changes.
    val vm: AddressViewModel = viewModel()
    val addresses by vm.addresses.collectAsStateWithLifecycle()
    // The selection is read from the UserRepository object, not the view model, so a pick made
    // elsewhere shows here and a pick made here shows elsewhere.
    val selectedId by UserRepository.selectedAddressId.collectAsStateWithLifecycle()
    // With no explicit selection and addresses [A (isDefault=false), B (isDefault=true)], this
    // gives B.id. If no address is default, or the list is empty, it is null and no card is
    // selected.
    val effectiveSelectedId = selectedId ?: addresses.firstOrNull { it.isDefault }?.id

    // remember keeps one SnackbarHostState across recompositions, so messages already queued are
    // not lost when the list updates.
    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // showSnackbar suspends until the message is dismissed, so each message gets its own
    // coroutine. The scope belongs to this composition, so pending snackbars are cancelled when
    // the screen leaves.
    val showMsg: (String) -> Unit = { msg -> scope.launch { snackbar.showSnackbar(msg) } }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbar) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        AddressScreenContent(
            padding = padding,
            onBack = onBack,
            pickMode = pickMode,
            addresses = addresses,
            selectedId = effectiveSelectedId,
            onPicked = onPicked,
            onEditAddress = onEditAddress,
            showMsg = showMsg,
        )
    }
}

@Composable
internal fun AddressCard(
    address: Address,
    pickMode: Boolean,
    selected: Boolean,
    onSelect: () -> Unit,
    onEdit: () -> Unit,
    onSetDefault: () -> Unit,
    onDelete: () -> Unit,
) {
    // A tap anywhere on the card goes to onSelect in pick mode and to onEdit otherwise. The
    // buttons below still handle their own taps.
    Surface(
        onClick = if (pickMode) onSelect else onEdit,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = Elevation.raised,
    ) {
        Row(Modifier.fillMaxWidth().padding(Dimens.gap14), verticalAlignment = Alignment.Top) {
            if (pickMode) {
                // onClick = null makes the radio display-only, so a tap falls through to the
                // Surface and is handled once, by onSelect.
                RadioButton(selected = selected, onClick = null, modifier = Modifier.align(Alignment.CenterVertically))
                Spacer(Modifier.width(Dimens.gap4))
            }
            Column(Modifier.weight(1f)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(address.name, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurface)
                    Spacer(Modifier.width(Dimens.gap8))
                    Text(address.phone, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    // The badge appears only on the default address, so the spacer is added only
                    // with it.
                    if (address.isDefault) {
                        Spacer(Modifier.width(Dimens.gap8))
                        Box(
                            modifier = Modifier
                                .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(Dimens.pillRadius))
                                .padding(horizontal = Dimens.gap8, vertical = Dimens.gap2),
                        ) {
                            Text("默认", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onPrimary)
                        }
                    }
                }
                Spacer(Modifier.height(Dimens.gap8))
                Text(address.fullText, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurface)
                Spacer(Modifier.height(Dimens.gap8))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                    // The set-default action is hidden on the address that is already the default.
                    // Edit and delete show on every card.
                    if (!address.isDefault) TextButton(onClick = onSetDefault) { Text("设为默认") }
                    TextButton(onClick = onEdit) { Text("编辑") }
                    TextButton(onClick = onDelete) { Text("删除") }
                }
            }
        }
    }
}
