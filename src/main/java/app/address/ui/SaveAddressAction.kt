/*
 * Builds an Address from the form states when invoked, adds it when no id was given or updates the
 * stored entry otherwise, and then calls onDone. Name, street and phone are trimmed, and the
 * region text comes from formatRegion applied to the template and the four region fields.
 */
package app.address.ui

import app.model.Region
import com.ixdanex.store.data.model.Address
import com.ixdanex.store.data.repository.UserRepository
import androidx.compose.runtime.MutableState

class SaveAddressAction(
    private val addressId: String?,
    private val onDone: () -> Unit,
    private val nameField: MutableState<String>,
    private val streetField: MutableState<String>,
    private val template: Address?,
    private val cityField: MutableState<Region?>,
    private val zipField: MutableState<Region?>,
    private val countryField: MutableState<Region?>,
    private val detailField: MutableState<Region?>,
    private val phoneField: MutableState<String>,
    private val primaryFlag: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // New addresses get an id from the last six digits of the current time.
        val id = addressId ?: run {
            val timestamp = System.currentTimeMillis().toString()
            // Example: a time string ending in 123456 gives the id addr123456; minOf only matters
            // if the string is shorter than six characters.
            val suffixLength = minOf(6, timestamp.length)
            val suffix = timestamp.substring(timestamp.length - suffixLength)
            "addr$suffix"
        }

        val label = nameField.value as String
        val address = streetField.value as String
        val labelText = label.trim()
        val addressText = address.trim()
        val region = formatRegion(
            template,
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

        // The choice uses addressId, not the derived id, so only a missing id adds a new entry.
        if (addressId == null) {
            UserRepository.addAddress(entry)
        } else {
            UserRepository.updateAddress(entry)
        }

        // Runs only after the repository call returns; if that call throws, onDone is skipped.
        onDone()
    }
}
