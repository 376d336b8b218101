/*
 * Loads the region list into the given state and stores an empty list on any failure except
 * cancellation, which is rethrown.
 */
package app.address.ui

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import app.model.Region
import app.shop.RegionRepository

suspend fun AddressListLoader(state: MutableState<List<Region>>) {
    val regions = try {
        RegionRepository.loadRegions("")
    } catch (e: CancellationException) {
        throw e
    } catch (_: Throwable) {
        emptyList()
    }
    state.value = regions
}
