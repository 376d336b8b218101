package app.address.ui

import androidx.compose.runtime.MutableState
import app.model.Region
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A picked province clears the city, district and street below it, then loads its cities.
 */
class ProvinceSelectedHandler(
    private val scope: CoroutineScope,
    private val selectedProvince: MutableState<Region?>,
    private val selectedCity: MutableState<Region?>,
    private val selectedDistrict: MutableState<Region?>,
    private val selectedStreet: MutableState<Region?>,
    private val cityOptions: MutableState<List<Region>>,
    private val districtOptions: MutableState<List<Region>>,
    private val streetOptions: MutableState<List<Region>>,
) : (Region) -> Unit {
    override fun invoke(region: Region) {
        selectedProvince.value = region
        selectedCity.value = null
        selectedDistrict.value = null
        selectedStreet.value = null
        cityOptions.value = emptyList()
        districtOptions.value = emptyList()
        streetOptions.value = emptyList()
        scope.launch { FetchItemsJob(region, cityOptions).run(this) }
    }
}
