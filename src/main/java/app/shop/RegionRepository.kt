/*
 * Loads the child regions of a parent code from the server and keeps each parsed list in a
 * process-wide concurrent map, so later calls for the same code skip the network.
 */
package app.shop

import app.api.ApiClient
import app.model.Region
import java.util.concurrent.ConcurrentHashMap

object RegionRepository {
    private val regionCache = ConcurrentHashMap<String, List<Region>>()

    suspend fun loadRegions(parentCode: String): List<Region> {
        // A cached empty list also counts as a hit.
        regionCache[parentCode]?.let { return it }
        val response = ApiClient.toJsonArray(
            ApiClient.getJson(
                "/regions",
                mapOf("parent" to parentCode)
            )
        )
        val list = mutableListOf<Region>()
        for (index in 0 until response.length()) {
            val item = response.optJSONObject(index) ?: continue
            val code = item.optString("code")
            val name = item.optString("name")
            // Entries with a blank code or name are dropped.
            if (code.isNotBlank() && name.isNotBlank()) {
                list.add(
                    Region(
                        code = code,
                        name = name
                    )
                )
            }
        }
        // Only a completed parse is stored; if the request throws, nothing is cached and the
        // exception reaches the caller.
        regionCache[parentCode] = list
        return list
    }

}
