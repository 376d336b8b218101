/*
 * Runs one suspend load of regions keyed by the given region's code and writes the outcome into
 * the state it was built with; the scope parameter is not used.
 */
package app.address.ui

import app.shop.RegionRepository
import app.model.Region
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class FetchStatusJob(
    private val region: Region,
    private val state: MutableState<List<Region>>
) {
    suspend fun run(scope: CoroutineScope) {
        val result = runCatching {
            RegionRepository.loadRegions(region.code)
        }

        // Any failure leaves an empty list.
        state.value = result.getOrDefault(emptyList())
    }
}
