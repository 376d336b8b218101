/*
 * Shows the saved addresses, optionally as a picker, by combining the view model's address flow
 * with the repository's selected id. AddressScreen collects both as Compose state and works out
 * which address counts as selected. It then passes that, the click callbacks and a long-click
 * callback that reports through a snackbar to AddressScreenContent inside a Scaffold. AddressCard
 * wraps each address in a clickable surface whose click handler depends on whether the radio is
 * shown.
 */
package app.address.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.shop.AddressRepository
import app.model.Address
import app.ui.actions.ActionDispatcher
import ui.theme.AppColors2
import ui.theme.Dimens

@Composable
fun AddressCard(
    address: Address,
    showRadio: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onSetDefault: () -> Unit,
    onDelete: () -> Unit
) {
    Surface(
        shape = RoundedCornerShape(Dimens.cornerRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors2.cardElevation,
        modifier = Modifier.fillMaxWidth(),
        onClick = remember(showRadio, onClick, onEdit) { AddressCardLambda(showRadio, onClick, onEdit) }
    ) {
        AddressCardContent(showRadio, selected, address, onSetDefault, onEdit, onDelete)
    }
}

/**
 * 地址列表页
 * @param selectMode true：选择地址模式
 */
@Composable
fun AddressScreen(
    onBack: () -> Unit,
    onEditAddress: (String) -> Unit,
    selectMode: Boolean = false,
    onItemClick: (String) -> Unit = remember { ActionDispatcher(10) }
) {
    val vm: AddressViewModel = viewModel()
    val addresses by vm.scope.collectAsState()
    val selectedIdFromRepo by AddressRepository.selectedAddressId.collectAsState()
    // The repository's selection wins. When it is null, the first address with isDefault set is
    // used, and if there is none the result is null. For example, with no selection and addresses
    // A (not default) and B (default), B's id is used.
    val effectiveSelectedId = selectedIdFromRepo ?: addresses.find { it.isDefault }?.addressId
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    // Kept for as long as the coroutine scope stays the same. It shows messages through the same
    // snackbarHostState that the Scaffold's snackbarHost displays.
    val onItemLongClick = remember(coroutineScope) { SnackbarCallback(coroutineScope, snackbarHostState, 0) }
    Scaffold(snackbarHost = { SnackbarContent(snackbarHostState, 0) }, containerColor = MaterialTheme.colorScheme.background) { padding ->
        AddressScreenContent(onBack, selectMode, addresses, effectiveSelectedId, onItemClick, onEditAddress, onItemLongClick)
    }
}
