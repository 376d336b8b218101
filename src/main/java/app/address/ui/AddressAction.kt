/*
 * Bundles an address with an action code into a no-argument callback; kinds 0 and 1 hand the
 * address id to onResult, and any other kind deletes the address.
 */
package app.address.ui

import app.model.Address
import app.shop.AddressRepository
import app.shop.deleteAddressContinuation
import kotlinx.coroutines.launch

class AddressAction(
    private val onResult: (String) -> Unit,
    private val address: Address,
    private val kind: Int,
) : Function0<Unit> {

    // Delete action
    constructor(address: Address, onResult: (String) -> Unit) : this(onResult, address, 2)

    override fun invoke() {
        when (kind) {
            0 -> {
                onResult(address.addressId)
            }
            1 -> {
                onResult(address.addressId)
            }
            else -> {
                val addressId = address.addressId
                // The launch is not awaited, so the message below is reported before the delete
                // completes, and is reported even if the delete fails.
                AddressRepository.scope.launch { deleteAddressContinuation(addressId) }
                onResult("已删除收货地址")
            }
        }
    }
}
