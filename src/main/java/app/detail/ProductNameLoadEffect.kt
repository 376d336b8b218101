/*
 * For a logged-in user, fetches the product's share status and stores its shareUrl in nameState;
 * otherwise, or on failure, the state keeps its value.
 */
package app.detail

import androidx.compose.runtime.MutableState
import app.model.Product
import app.shop.AccountManager
import app.shop.PromoApi

internal suspend fun ProductNameLoadEffect(product: Product, nameState: MutableState<String>) {
  // 未登录时不请求。
  if (!AccountManager.isLoggedIn()) {
    return
  }
  val share = runCatching { PromoApi.fetchShareStatus("PRODUCT", product.id) }
  // 请求成功时写入结果；失败时保持原值。
  share.onSuccess { nameState.value = it.shareUrl }
}
