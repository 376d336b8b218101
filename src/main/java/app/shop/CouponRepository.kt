/*
 * Keeps owned coupons and claimable coupons in two state flows that callers observe read-only.
 * claimCoupon runs on a background scope, posts the claim, refreshes both lists and reports the
 * outcome through a callback. Both lists use one lenient parser that puts defaults in place of
 * missing or bad fields.
 */
package app.shop

import app.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray

object CouponRepository {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later claims still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    internal val coupons: MutableStateFlow<List<app.model.Coupon>> = MutableStateFlow(emptyList())
    val couponsFlow: StateFlow<List<app.model.Coupon>> = coupons.asStateFlow()

    internal val availableCoupons: MutableStateFlow<List<app.model.Coupon>> = MutableStateFlow(emptyList())
    val availableCouponsFlow: StateFlow<List<app.model.Coupon>> = availableCoupons.asStateFlow()

    internal val emptyState: MutableStateFlow<String?> = MutableStateFlow(null)
    val emptyStateFlow: StateFlow<String?> = emptyState.asStateFlow()

    fun claimCoupon(couponId: String, onResult: (Boolean) -> Unit) {
        scope.launch {
            // The claim is sent first, then available coupons load before the owned list. If a
            // call throws, the later ones never run and onResult gets false.
            val result = runCatching {
                ApiClient.postJson("/coupons/$couponId/claim", null)
                loadAvailableCoupons()
                loadCoupons()
            }
            // This runs on an IO thread, not the main thread. A failed reload reports false even
            // when the claim itself was accepted.
            onResult(result.isSuccess)
        }
    }

    internal fun parseCoupons(array: Any?): List<app.model.Coupon> {
        val jsonArray = array as? JSONArray ?: JSONArray()
        return buildList {
            for (i in 0 until jsonArray.length()) {
                val obj = jsonArray.optJSONObject(i) ?: continue
                // valueOf needs the exact constant name, so a missing status gives an empty
                // string, valueOf throws, and the coupon becomes AVAILABLE.
                val status = runCatching {
                    app.model.CouponStatus.valueOf(obj.optString("status"))
                }.getOrDefault(app.model.CouponStatus.AVAILABLE)
                // optString uses its default only when the key is absent, so ifBlank also turns a
                // present empty scopeType into "ALL".
                add(
                    app.model.Coupon(
                        id = obj.optString("id"),
                        title = obj.optString("title"),
                        amount = obj.optDouble("amount", 0.0),
                        threshold = obj.optDouble("threshold", 0.0),
                        scope = obj.optString("scope"),
                        expireDate = obj.optString("expireDate"),
                        status = status,
                        scopeType = obj.optString("scopeType", "ALL").ifBlank { "ALL" },
                        scopeCategoryId = obj.optString("scopeCategoryId"),
                        templateId = obj.optString("templateId"),
                        claimed = obj.optBoolean("claimed", false),
                        soldOut = obj.optBoolean("soldOut", false),
                    ),
                )
            }
        }
    }

    suspend fun loadCoupons() {
        val response = ApiClient.getJson("/coupons")
        coupons.value = parseCoupons(response)
    }

    suspend fun loadAvailableCoupons() {
        val response = ApiClient.getJson("/coupons/available")
        availableCoupons.value = parseCoupons(response)
    }

}
