package app.address.ui

import app.shop.RegionRepository
import app.model.Region
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class FetchTagsJob(
    private val region: Region,
    private val state: MutableState<List<Region>>
) {
    suspend fun run(scope: CoroutineScope) {
        // The load is wrapped in `runCatching`, so the state is written whether the load succeeds
        // or throws, unless the job is cancelled.
        val result = runCatching {
            RegionRepository.loadRegions(region.code)
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }

        // Any failure leaves an empty list.
        state.value = result.getOrDefault(emptyList())
    }
}
