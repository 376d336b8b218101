/*
 * Coupon lifecycle states, each carrying a Chinese label for display.
 */
package com.ixdanex.store.data.model

enum class CouponStatus(val label: String) {
    AVAILABLE("可用"),
    USED("已使用"),
    EXPIRED("已过期")
}
