/*
 * Builds the screen for editing or creating an address. The saved address is looked up once per
 * addressId and seeds the name, phone, detail and default-flag states, while a launched effect
 * loads regions into regionRepository. The four region selections stay in separate states;
 * formatRegion turns them into display text, and that text gates canSave together with the three
 * text fields. All of these state holders go to AddressEditContent as the Scaffold body.
 * RegionDropdown is a read-only field that opens a menu of Region options and reports the chosen
 * one.
 */
package app.address.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.model.Region
import com.ixdanex.store.data.model.Address
import com.ixdanex.store.data.repository.UserRepository

@Composable
fun AddressEditScreen(addressId: String?, onBack: () -> Unit) {
    // Keyed on addressId, so the lookup reruns only when the id changes; a null id means a new
    // address and leaves savedAddress null.
    val savedAddress = remember(addressId) { if (addressId != null) UserRepository.addressById(addressId) else null }
    val coroutineScope = rememberCoroutineScope()
    // Seeded once on first composition; orEmpty gives blank fields when there is no saved address.
    val recipientName = remember { mutableStateOf(savedAddress?.name.orEmpty()) }
    val recipientPhone = remember { mutableStateOf(savedAddress?.phone.orEmpty()) }
    val detailAddress = remember { mutableStateOf(savedAddress?.detail.orEmpty()) }
    val isDefault = remember { mutableStateOf(savedAddress?.isDefault ?: false) }
    // The option lists start empty, so dropdowns bound to them show no items until filled.
    val regionRepository = remember { mutableStateOf(emptyList<Region>()) }
    val cityOptions = remember { mutableStateOf(emptyList<Region>()) }
    val districtOptions = remember { mutableStateOf(emptyList<Region>()) }
    val streetOptions = remember { mutableStateOf(emptyList<Region>()) }
    // Selections start null, so formatRegion shows the saved region text until the user picks
    // province, city and district.
    val selectedProvince = remember { mutableStateOf<Region?>(null) }
    val selectedCity = remember { mutableStateOf<Region?>(null) }
    val selectedDistrict = remember { mutableStateOf<Region?>(null) }
    val selectedStreet = remember { mutableStateOf<Region?>(null) }
    // Keyed on Unit, so loading runs once while this screen stays in composition.
    LaunchedEffect(Unit) { AddressListLoader(regionRepository) }
    val formattedRegion = formatRegion(savedAddress, selectedProvince, selectedCity, selectedDistrict, selectedStreet)
    // isBlank also rejects whitespace-only input; with no saved address and no province picked,
    // formattedRegion is "" and saving stays off.
    val canSave = !recipientName.value.isBlank() && !recipientPhone.value.isBlank() && !detailAddress.value.isBlank() && !formattedRegion.isBlank()
    // AddressEditContent is the compiled form of the Scaffold body (PaddingValues, Composer, changed).
    @Suppress("UNCHECKED_CAST")
    Scaffold(containerColor = MaterialTheme.colorScheme.background, content = AddressEditContent(onBack, addressId, savedAddress, coroutineScope, recipientName, recipientPhone, selectedProvince, regionRepository, selectedCity, selectedDistrict, selectedStreet, cityOptions, districtOptions, streetOptions, detailAddress, isDefault, canSave) as @Composable (PaddingValues) -> Unit)
}

// Falls back to the saved address text until province, city and district are all picked.
fun formatRegion(savedAddress: Address?, selectedProvince: MutableState<Region?>, selectedCity: MutableState<Region?>, selectedDistrict: MutableState<Region?>, selectedStreet: MutableState<Region?>): String {
    // Each missing level returns early with the saved region text, or "" when there is no saved
    // address.
    val province = selectedProvince.value ?: return savedAddress?.region.orEmpty()
    val city = selectedCity.value ?: return savedAddress?.region.orEmpty()
    val cityName = city.name
    val district: Region = selectedDistrict.value
        ?: return savedAddress?.region.orEmpty()
    // Example: province P, city C, district D and no street give "P D"-style output only for the
    // two skipped city names, otherwise "P C D".
    val regionParts = arrayListOf(province.name)
    // Placeholder city levels are not shown in the joined text
    if (cityName != "市辖区" && cityName != "县") regionParts.add(cityName)
    regionParts.add(district.name)
    // Street is optional; when it is null the text ends at the district.
    val street = selectedStreet.value
    if (street != null) regionParts.add(street.name)
    return regionParts.joinToString(" ")
}

@Composable
fun RegionDropdown(label: String, value: String, enabled: Boolean, options: List<Region>, onSelect: (Region) -> Unit) {
    // Open state is local to each dropdown instance.
    val expanded = remember { mutableStateOf(false) }
    Box(Modifier.fillMaxWidth()) {
        // Read-only with a no-op change handler, so the shown text changes only through the value
        // passed in.
        OutlinedTextField(value, {}, Modifier.fillMaxWidth(), enabled, readOnly = true, label = { Text(label) }, placeholder = { RegionPlaceholder(enabled) }, trailingIcon = { Icon(Icons.Default.ArrowDropDown, contentDescription = null) })
        // Overlay covering the field catches taps to open the menu; it ignores taps when enabled
        // is false.
        Box(Modifier.matchParentSize().clickable(enabled) { expanded.value = true })
        DropdownMenu(expanded.value, { expanded.value = false }) {
            options.forEach { item ->
                DropdownMenuItem({ Text(item.name) }, {
                    // The caller is notified first, then the menu closes.
                    onSelect.invoke(item)
                    expanded.value = false
                })
            }
        }
    }
}
