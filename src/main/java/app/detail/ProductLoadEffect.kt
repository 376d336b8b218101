/*
 * Records the product in the stored footprint list, then fetches the product and writes it into
 * productState only on success. A blank productId skips the footprint step, but the fetch still
 * runs. A failed fetch leaves the previous value in place.
 */
package app.detail

import androidx.compose.runtime.MutableState
import app.model.Product
import app.shop.PromoApi
import app.ui.theme.AppTheme
import promoter.MathUtils
import util.StringUtils
import util.CollectionUtils

/** {@code ProductLoadEffect} for product info on the product detail screen. */
internal suspend fun ProductLoadEffect(productId: String, productState: MutableState<Product?>) {
  // 写入足迹（去重）：先取已有列表，去掉自身后前插当前商品。
  if (!StringUtils.isBlankText(productId)) {
    // Entries equal to productId are dropped before the new front entry is added, so revisiting a
    // product moves it instead of duplicating it.
    val existing = MathUtils.loadList("footprint").filter { it != productId }
    MathUtils.saveList(
        "footprint",
        CollectionUtils.plus(AppTheme.footprintOf(productId), existing))
  }
  // 拉取单个商品详情，失败时保留原值。
  runCatching { PromoApi.fetchProduct(productId) }
      .onSuccess { productState.value = it }
}
