/*
 * Converts one coupon JSON object into a Coupon, using defaults for missing fields.
 * CouponRepository.parseList calls it for each array entry.
 */
@file:JvmName("CouponRepositoryKt")

package com.ixdanex.store.data.repository

import com.ixdanex.store.data.model.Coupon
import com.ixdanex.store.data.model.CouponStatus
import org.json.JSONObject

internal fun JSONObject.toCoupon(): Coupon {
    // valueOf is case-sensitive and throws on an empty or unknown name, so any unrecognized status
    // becomes AVAILABLE.
    val status = runCatching {
        CouponStatus.valueOf(optString("status"))
    }.getOrDefault(CouponStatus.AVAILABLE)
    return Coupon(
        id = optString("id"),
        title = optString("title"),
        amount = optDouble("amount", 0.0),
        threshold = optDouble("threshold", 0.0),
        scope = optString("scope"),
        expireDate = optString("expireDate"),
        status = status,
        scopeType = optString("scopeType", "ALL").ifBlank { "ALL" },
        scopeCategoryId = optString("scopeCategoryId"),
        templateId = optString("templateId"),
        claimed = optBoolean("claimed", false),
        soldOut = optBoolean("soldOut", false)
    )
}
