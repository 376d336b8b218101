package com.ixdanex.store.data.model

/** 订单明细行 */
data class OrderLine(
    val productId: String,
    val name: String,
    val imageKeyword: String,
    val specText: String,
    val price: Double,
    val quantity: Int,
)
