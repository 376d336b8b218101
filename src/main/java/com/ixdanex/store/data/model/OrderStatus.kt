/*
 * Lists order states, each paired with its display label text.
 */
package com.ixdanex.store.data.model

/** 订单状态 */
enum class OrderStatus(val label: String) {
    PENDING_PAYMENT("待付款"),
    PENDING_SHIPMENT("待发货"),
    PENDING_RECEIPT("待收货"),
    COMPLETED("已完成"),
    CANCELLED("已关闭"),
    REFUNDED("已退款"),
}
