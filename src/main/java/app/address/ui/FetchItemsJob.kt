/*
 * Loads the regions for the given region's code once and stores the result in the given state;
 * runCatching keeps exceptions from the load from reaching the launching coroutine.
 */
package app.address.ui

import app.shop.RegionRepository
import app.model.Region
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class FetchItemsJob(
    private val region: Region,
    private val state: MutableState<List<Region>>
) {
    suspend fun run(scope: CoroutineScope) {
        val outcome = runCatching {
            RegionRepository.loadRegions(region.code)
        }

        // Any failure leaves an empty list.
        state.value = outcome.getOrDefault(emptyList())
    }
}
