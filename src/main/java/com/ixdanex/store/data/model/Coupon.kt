/*
 * Immutable coupon record that adds a display label for its spending threshold and a check of
 * whether a cart's category ids allow the coupon.
 */
package com.ixdanex.store.data.model

data class Coupon(
    val id: String,
    val title: String,
    /** 抵扣金额(元) */
    val amount: Double,
    /** 使用门槛(元)，0 表示无门槛 */
    val threshold: Double,
    val scope: String,
    val expireDate: String,
    val status: CouponStatus,
    /** 适用范围：ALL 全场可用 / CATEGORY 仅限某分类 */
    val scopeType: String = "ALL",
    /** 分类券所属分类 id（空串表示不限分类） */
    val scopeCategoryId: String = "",
    /** 优惠券模板 id */
    val templateId: String = "",
    /** 当前用户是否已领过本模板 */
    val claimed: Boolean = false,
    /** 发行量是否已领完 */
    val soldOut: Boolean = false
) {
    /**
     * A zero or negative threshold shows 无门槛; otherwise the threshold is cut to a whole number, so
     * 99.9 shows 满 ¥99 可用.
     */
    val thresholdText: String
        get() = if (threshold <= 0) "无门槛" else "满 ¥${threshold.toInt()} 可用"

    /** 是否适用于购物车中包含 [categoryIds] 的订单 */
    fun appliesTo(categoryIds: Set<String>): Boolean =
        scopeType != "CATEGORY" || scopeCategoryId.isEmpty() || scopeCategoryId in categoryIds
}
