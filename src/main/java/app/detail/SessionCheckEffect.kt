/*
 * Loads available coupons only for a logged-in user, discarding both the result and any failure.
 */
package app.detail

import app.shop.AccountManager
import app.shop.CouponRepository

internal suspend fun SessionCheckEffect() {
  // 仅在已登录时加载，失败时忽略。
  if (AccountManager.isLoggedIn()) {
    runCatching { CouponRepository.loadAvailableCoupons() }
  }
}
