package app.address.ui

import app.shop.AddAddressContinuation
import app.shop.UpdateAddressContinuation
import app.shop.AddressRepository
import app.model.Address
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

class SaveAddressAction(
    private val addressId: String?,
    private val onDone: () -> Unit,
    private val nameField: MutableState<String?>,
    private val streetField: MutableState<String?>,
    private val template: Address?,
    private val cityField: MutableState<String?>,
    private val zipField: MutableState<String?>,
    private val countryField: MutableState<String?>,
    private val detailField: MutableState<String?>,
    private val phoneField: MutableState<String?>,
    private val primaryFlag: MutableState<Boolean?>
) : () -> Unit {

    override fun invoke() {
        // New addresses get an id from the last six digits of the current time.
        val id = addressId ?: run {
            // For example, a millis string ending in 123456 gives "addr123456". `minOf` guards
            // strings shorter than six characters.
            val timestamp = System.currentTimeMillis().toString()
            val suffixLength = minOf(6, timestamp.length)
            val suffix = timestamp.substring(timestamp.length - suffixLength)
            "addr$suffix"
        }

        // The name, street and phone fields must be non-null here, since a null value fails the
        // cast.
        val label = nameField.value as String
        val address = streetField.value as String
        val labelText = label.trim()
        val addressText = address.trim()
        val region = template.formatRegion(
            cityField,
            zipField,
            countryField,
            detailField
        ).trim()

        val entry = Address(
            id,
            labelText,
            addressText,
            region,
            (phoneField.value as String).trim(),
            primaryFlag.value
        )

        // A null `addressId` means a new entry and an add. Otherwise the existing entry is
        // updated.
        if (addressId == null) {
            AddressRepository.scope.launch(block = AddAddressContinuation(entry, null))
        } else {
            AddressRepository.scope.launch(block = UpdateAddressContinuation(entry, null))
        }

        // `onDone` runs right after the launch, not after the save finishes.
        onDone()
    }
}
