/*
 * Adds one lazy-list item per address from the current State value, handing each item's rendering
 * to AddressListItemContent with the same selection settings and callbacks.
 */
package app.address.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.model.Address

class AddressListContent(
    private val addressesState: State<List<Address>>,
    private val selectable: Boolean,
    private val selectedId: String,
    private val onSetDefault: (String) -> Unit,
    private val onEdit: (String) -> Unit,
    private val onDelete: (String) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val addresses = addressesState.value
        // Items are keyed by addressId, so ids must be unique within the list; a duplicate key
        // makes the lazy list throw.
        lazyListScope.items(
            count = addresses.size,
            key = { index -> addresses[index].addressId },
            contentType = { null },
            itemContent = AddressListItemContent(addresses, selectable, selectedId, onSetDefault, onEdit, onDelete),
        )
    }
}
