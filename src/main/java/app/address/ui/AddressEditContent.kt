/*
 * Renders the body of the screen for adding or editing an address, and is handed around as a
 * function that takes the scaffold padding. A header row and a pinned save button frame a
 * scrolling form. The form's text fields and switch write straight into caller-owned MutableState
 * holders. Four chained region dropdowns (province, city, district, street) each get options from
 * their own holder, and the handlers built for the upper three receive the holders of every level
 * below them. The save action gets the same holders plus the id and saved address.
 */
package app.address.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.model.Region
import com.ixdanex.store.data.model.Address
import kotlinx.coroutines.CoroutineScope
import ui.theme.Dimens

/**
 * Because the class implements the (PaddingValues, Composer, Int) -> Unit function type, an
 * instance can be passed wherever a padding-taking content lambda is expected. The constructor
 * values are captured once, so saveEnabled, addressId and savedAddress change on screen only when
 * a new instance is supplied.
 */
class AddressEditContent(
    private val onBack: () -> Unit,
    private val addressId: String?,
    private val savedAddress: Address?,
    private val regionRepository: CoroutineScope,
    private val recipientName: MutableState<String>,
    private val recipientPhone: MutableState<String>,
    private val selectedProvince: MutableState<Region?>,
    private val provinceOptions: MutableState<List<Region>>,
    private val selectedCity: MutableState<Region?>,
    private val selectedDistrict: MutableState<Region?>,
    private val selectedStreet: MutableState<Region?>,
    private val cityOptions: MutableState<List<Region>>,
    private val districtOptions: MutableState<List<Region>>,
    private val streetOptions: MutableState<List<Region>>,
    private val detailAddress: MutableState<String>,
    private val isDefault: MutableState<Boolean>,
    private val saveEnabled: Boolean,
) : (PaddingValues, Composer, Int) -> Unit {

    // Scaffold body of the address edit screen
    private val content: @Composable (PaddingValues) -> Unit = { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Header row: the back button calls onBack directly, and the title sits beside it,
            // centred vertically.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = onBack,
                    content = AssistComponents.backButtonContent
                )
                // A null addressId means a new address, so the title reads "新增地址"; any non-null
                // id, even an empty one, gives "编辑地址".
                Text(
                    text = (if (addressId == null) "新增地址" else "编辑地址"),
                    color = (MaterialTheme.colorScheme.onBackground),
                    fontWeight = FontWeight.Bold,
                    style = (MaterialTheme.typography.titleLarge)
                )
            }
            // weight(1f) gives this column all height left between the header and the save area,
            // and only this column scrolls. The save button therefore stays visible however long
            // the form gets. The padding comes after verticalScroll, so it applies to the scrolled
            // content.
            Column(
                modifier = Modifier
                    .weight(1.0f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = Dimens.pagePadding)
            ) {
                Spacer(
                    modifier = Modifier.height(Dimens.fieldSpacing)
                )
                // The setter lambda is remembered without keys, so it is built once and reused on
                // every recomposition; it writes each edit straight into recipientName with no
                // trimming or validation.
                OutlinedTextField(
                    value = recipientName.value,
                    onValueChange = remember { { value: String -> recipientName.value = value } },
                    modifier = Modifier.fillMaxWidth(),
                    label = AssistComponents.nameLabel,
                    singleLine = true
                )
                Spacer(
                    modifier = Modifier.height(Dimens.sectionSpacing)
                )
                // Only the keyboard type is set; the field still accepts any text, and nothing
                // here checks length or format.
                val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
                OutlinedTextField(
                    value = recipientPhone.value,
                    onValueChange = remember { { value: String -> recipientPhone.value = value } },
                    modifier = Modifier.fillMaxWidth(),
                    label = AssistComponents.phoneLabel,
                    keyboardOptions = keyboardOptions,
                    singleLine = true
                )
                Spacer(
                    modifier = Modifier.height(Dimens.groupSpacing)
                )
                Text(
                    text = "所在地区",
                    color = (MaterialTheme.colorScheme.onSurface),
                    style = (MaterialTheme.typography.titleSmall)
                )
                // The saved region is shown only as a read-only hint; it does not preselect any of
                // the dropdowns below.
                val savedRegion = savedAddress?.region
                // Null, empty and whitespace-only regions are all skipped, e.g. "  " shows no
                // hint.
                if (savedRegion != null && !savedRegion.isBlank()) {
                    Spacer(
                        modifier = Modifier.height(4.dp)
                    )
                    // Inside this branch savedAddress is known to be non-null, so the safe call
                    // never yields null and the text never contains "null".
                    Text(
                        text = "当前：" + savedAddress?.region + "（重新选择可修改）",
                        color = (MaterialTheme.colorScheme.onSurfaceVariant),
                        style = (MaterialTheme.typography.bodySmall)
                    )
                }
                Spacer(
                    modifier = Modifier.height(Dimens.fieldSpacing)
                )
                // With no province chosen yet, the dropdown shows an empty string.
                val provinceName = selectedProvince.value?.name ?: ""
                // The third argument is true only when provinceOptions has entries, so an empty
                // option list gives false.
                RegionDropdown(
                    "省 / 直辖市",
                    provinceName,
                    provinceOptions.value.isNotEmpty(),
                    provinceOptions.value,
                    remember(regionRepository) {
                        // Built once per regionRepository value, since that is its only remember
                        // key. It gets the scope plus every lower level's selection and option
                        // holders, because picking a province affects city, district and street.
                        ProvinceSelectedHandler(
                            regionRepository,
                            selectedProvince,
                            selectedCity,
                            selectedDistrict,
                            selectedStreet,
                            cityOptions,
                            districtOptions,
                            streetOptions
                        )
                    }
                )
                Spacer(
                    modifier = Modifier.height(Dimens.fieldSpacing)
                )
                // A "市辖区" city shows the province name instead
                val cityName = if (selectedCity.value?.name == "市辖区") {
                    // Example: if the province is "北京市" and the chosen city is "市辖区", the field
                    // shows "北京市". If no province is chosen, it shows "".
                    selectedProvince.value?.name ?: ""
                } else {
                    selectedCity.value?.name ?: ""
                }
                // Same pattern as the province dropdown: while cityOptions is empty, the third
                // argument is false.
                RegionDropdown(
                    "市",
                    cityName,
                    cityOptions.value.isNotEmpty(),
                    cityOptions.value,
                    remember(regionRepository) {
                        // The city handler receives only the district and street holders, the
                        // levels below a city; province state is not passed in.
                        CitySelectedHandler(
                            regionRepository,
                            selectedCity,
                            selectedDistrict,
                            selectedStreet,
                            districtOptions,
                            streetOptions
                        )
                    }
                )
                Spacer(
                    modifier = Modifier.height(Dimens.fieldSpacing)
                )
                // The district field shows "" until a district is picked.
                val districtName = selectedDistrict.value?.name ?: ""
                RegionDropdown(
                    "区 / 县",
                    districtName,
                    districtOptions.value.isNotEmpty(),
                    districtOptions.value,
                    remember(regionRepository) {
                        // The district handler receives only the street selection and street
                        // options, the one level beneath it.
                        DistrictSelectedHandler(
                            regionRepository,
                            selectedDistrict,
                            selectedStreet,
                            streetOptions
                        )
                    }
                )
                Spacer(
                    modifier = Modifier.height(Dimens.fieldSpacing)
                )
                // The street field shows "" when no street is selected.
                val streetName = selectedStreet.value?.name ?: ""
                // Street is the last and optional level, so its handler only stores the chosen
                // region and touches no other state. It has no scope and no remember keys.
                RegionDropdown(
                    "街道 / 镇（可选）",
                    streetName,
                    streetOptions.value.isNotEmpty(),
                    streetOptions.value,
                    remember { { region: Region -> selectedStreet.value = region } }
                )
                Spacer(
                    modifier = Modifier.height(Dimens.sectionSpacing)
                )
                // Unlike the name and phone fields, this one is not singleLine and grows to at
                // most three visible lines.
                OutlinedTextField(
                    value = detailAddress.value,
                    onValueChange = remember { { value: String -> detailAddress.value = value } },
                    modifier = Modifier.fillMaxWidth(),
                    label = AssistComponents.detailLabel,
                    maxLines = 3
                )
                Spacer(
                    modifier = Modifier.height(Dimens.groupSpacing)
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "设为默认地址",
                        modifier = Modifier.weight(1.0f),
                        color = (MaterialTheme.colorScheme.onSurface),
                        style = (MaterialTheme.typography.titleSmall)
                    )
                    // The switch reflects isDefault and writes the new checked value back to it;
                    // the remembered setter is built once, like the text-field setters.
                    Switch(
                        checked = isDefault.value,
                        onCheckedChange = remember { { checked: Boolean -> isDefault.value = checked } }
                    )
                }
                Spacer(
                    modifier = Modifier.height(Dimens.bottomSpacing)
                )
            }
            // This column is outside the scrolling form, so the save button keeps a fixed place at
            // the bottom of the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.pagePadding, vertical = Dimens.sectionSpacing)
            ) {
                // The action is rebuilt only when addressId, savedAddress or onBack changes. The
                // form fields are passed as MutableState holders rather than their current values,
                // so typing does not force a new action.
                val saveAction = remember(addressId, savedAddress, onBack) {
                    SaveAddressAction(
                        addressId,
                        onBack,
                        recipientName,
                        recipientPhone,
                        savedAddress,
                        selectedProvince,
                        selectedCity,
                        selectedDistrict,
                        selectedStreet,
                        detailAddress,
                        isDefault
                    )
                }
                // enabled comes from the constructor value saveEnabled, not from the form state
                // here. The button's enabled state changes only when a new instance is supplied.
                Button(
                    onClick = saveAction,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    enabled = saveEnabled,
                    shape = RoundedCornerShape(Dimens.buttonCornerRadius),
                    content = AssistComponents.saveButtonContent
                )
            }
        }
    }

    // The Compose compiler wraps a composable lambda in a ComposableLambda, which takes the Composer
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(innerPadding, composer, changed)
    }
}
