/*
 * Holds shared spacing, corner and bar size tokens in dp, plus a 1f ratio for square product
 * images.
 */
package com.ixdanex.store.ui.theme

import androidx.compose.ui.unit.dp

/**
 * 全局间距与尺寸令牌。
 * 商品图区统一 1:1 方图。
 */
object Dimens {
    val screenPadding = 16.dp
    val gap2 = 2.dp
    val gap4 = 4.dp
    val gap6 = 6.dp
    val gap8 = 8.dp
    val gap10 = 10.dp
    val gap12 = 12.dp
    val gap14 = 14.dp
    val gap16 = 16.dp
    val gap20 = 20.dp
    val gap24 = 24.dp
    val gap32 = 32.dp

    val cardRadius = 20.dp
    val cardRadiusLarge = 28.dp
    /**
     * As a corner radius, 999.dp is larger than half of any normal height, and the shape clamps it
     * to a full pill.
     */
    val pillRadius = 999.dp

    /** 商品图片正方形宽高比（宽:高） */
    const val PRODUCT_IMAGE_RATIO = 1f

    val bottomBarHeight = 68.dp
    val buyBarHeight = 72.dp

    /** 列表统一的底部占位。 */
    val listBottomInset = 96.dp
}
