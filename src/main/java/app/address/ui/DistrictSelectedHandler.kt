package app.address.ui

import androidx.compose.runtime.MutableState
import app.model.Region
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A picked district clears the street, then loads its streets.
 */
class DistrictSelectedHandler(
    private val scope: CoroutineScope,
    private val selectedDistrict: MutableState<Region?>,
    private val selectedStreet: MutableState<Region?>,
    private val streetOptions: MutableState<List<Region>>,
) : (Region) -> Unit {
    override fun invoke(region: Region) {
        selectedDistrict.value = region
        selectedStreet.value = null
        streetOptions.value = emptyList()
        scope.launch { FetchStatusJob(region, streetOptions).run(this) }
    }
}
