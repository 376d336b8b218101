/*
 * Reloads the available coupons when run as a suspending block, unless skipRefresh was set at
 * construction.
 */
package app.coupon

import app.shop.CouponRepository
import kotlinx.coroutines.CoroutineScope

internal class RefreshCouponLambda(
    private val skipRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!skipRefresh) {
            // A failed load is ignored.
            runCatching { CouponRepository.loadAvailableCoupons() }
        }
    }
}
