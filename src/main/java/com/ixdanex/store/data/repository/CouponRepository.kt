/*
 * Holds the user's coupons, the claimable coupons and the selected coupon id in state flows that
 * callers can only read. refresh and refreshAvailable suspend on the caller's coroutine. claim and
 * markUsed run on a shared IO scope and replace the user's list with the server's response. The
 * query helpers only read the current snapshot of the user's list.
 */
package com.ixdanex.store.data.repository

import com.ixdanex.store.data.model.Coupon
import com.ixdanex.store.data.model.CouponStatus
import com.ixdanex.store.data.remote.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

object CouponRepository {
    private val _coupons = MutableStateFlow<List<Coupon>>(emptyList())
    val coupons: StateFlow<List<Coupon>> = _coupons.asStateFlow()

    /** 领券中心可领的优惠券列表 */
    private val _available = MutableStateFlow<List<Coupon>>(emptyList())
    val available: StateFlow<List<Coupon>> = _available.asStateFlow()

    private val _selectedCouponId = MutableStateFlow<String?>(null)
    val selectedCouponId: StateFlow<String?> = _selectedCouponId.asStateFlow()

    /**
     * SupervisorJob stops one failed launch from cancelling the scope, so later claim or markUsed
     * calls still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** 拉取「我领取的优惠券」。 */
    suspend fun refresh() {
        // Errors from ApiClient or parsing reach the caller, and the flow keeps its previous
        // value.
        _coupons.value = parseList(ApiClient.get("/coupons"))
    }

    /** 拉取「可领优惠券」列表(领券中心)。 */
    suspend fun refreshAvailable() {
        _available.value = parseList(ApiClient.get("/coupons/available"))
    }

    /**
     * 领取一张可领优惠券(模板)。
     * 用领取结果更新「我的优惠券」,并刷新「可领列表」。回调 ok=领取是否成功。
     */
    fun claim(templateId: String, onDone: (Boolean) -> Unit = {}) {
        scope.launch {
            // ok is true only when the post and the parse both succeed. On failure the user's list
            // is left unchanged.
            val ok = runCatching {
                _coupons.value = parseList(ApiClient.post("/coupons/$templateId/claim"))
            }.isSuccess
            // 无论成败都刷新可领列表
            runCatching { _available.value = parseList(ApiClient.get("/coupons/available")) }
            // onDone runs on an IO dispatcher thread, not on the main thread.
            onDone(ok)
        }
    }

    fun clearLocal() {
        _coupons.value = emptyList()
        _available.value = emptyList()
        _selectedCouponId.value = null
    }

    fun selectCoupon(id: String?) { _selectedCouponId.value = id }

    fun couponById(id: String): Coupon? =
        _coupons.value.firstOrNull { it.id == id }

    /**
     * 可用券中满足适用范围与门槛的优惠券。
     * @param amount 金额
     * @param categoryIds 品类集合
     */
    fun eligibleFor(amount: Double, categoryIds: Set<String> = emptySet()): List<Coupon> =
        _coupons.value.filter {
            // With a threshold of 100, an amount of 99.5 excludes the coupon and an amount of 100
            // includes it.
            it.status == CouponStatus.AVAILABLE
                && amount >= it.threshold
                && it.appliesTo(categoryIds)
        }

    /** 按状态过滤优惠券列表。 */
    fun byStatus(status: CouponStatus): List<Coupon> = _coupons.value.filter { it.status == status }

    /** 当前可用优惠券数量。 */
    val availableCount: Int
        get() = _coupons.value.count { it.status == CouponStatus.AVAILABLE }

    /** 标记已使用 */
    fun markUsed(id: String) {
        scope.launch {
            runCatching {
                // Failures are dropped without notice, and the list keeps its old value.
                _coupons.value = parseList(ApiClient.post("/coupons/$id/use"))
            }
        }
    }

    private fun parseList(data: Any?): List<Coupon> {
        val arr = ApiClient.asArray(data)
        // Entries that are not JSON objects are skipped, so the result can be shorter than the
        // array.
        return (0 until arr.length()).mapNotNull { arr.optJSONObject(it)?.toCoupon() }
    }
}
