package com.ixdanex.store.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** 字重 / 字号 / 行高 / 字距 统一 token。 */
object XiaoluTextStyles {

    /** 主强调价格（≈17sp / Bold / -0.2） */
    val priceMedium = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default,
        letterSpacing = (-0.2).sp,
        lineHeight = 22.sp
    )

    /** 大价格（≈30sp / Black / -0.8） */
    val priceLarge = TextStyle(
        fontSize = 30.sp,
        fontWeight = FontWeight.Black,
        fontFamily = FontFamily.Default,
        letterSpacing = (-0.8).sp,
        lineHeight = 36.sp
    )

    /** 小货币符号（¥ 13sp / Bold） */
    val currency = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    )

    /** 划线原价（12sp / Normal） */
    val priceStrike = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.2.sp,
        lineHeight = 16.sp
    )

    /** 角标（10sp / Bold） */
    val badge = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.4.sp,
        lineHeight = 12.sp
    )
}
