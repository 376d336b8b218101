package app.address.ui

import androidx.compose.runtime.MutableState
import app.model.Region
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A picked city clears the district and street below it, then loads its districts.
 */
class CitySelectedHandler(
    private val scope: CoroutineScope,
    private val selectedCity: MutableState<Region?>,
    private val selectedDistrict: MutableState<Region?>,
    private val selectedStreet: MutableState<Region?>,
    private val districtOptions: MutableState<List<Region>>,
    private val streetOptions: MutableState<List<Region>>,
) : (Region) -> Unit {
    override fun invoke(region: Region) {
        selectedCity.value = region
        selectedDistrict.value = null
        selectedStreet.value = null
        districtOptions.value = emptyList()
        streetOptions.value = emptyList()
        scope.launch { FetchTagsJob(region, districtOptions).run(this) }
    }
}
