/*
 * Turns prices, counts, ratings, discounts, countdowns, timestamps and byte sizes into display
 * text; every function stands alone with no shared state.
 */
package com.ixdanex.store.ui.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

fun Double.priceText(): String {
    // Rounds to two decimals first, e.g. 9.999 becomes 1000/100.0 = 10.0, which the whole-number
    // branch prints as 10.
    val rounded = (this * 100).roundToInt() / 100.0
    return if (rounded % 1.0 == 0.0) {
        rounded.toInt().toString()
    } else {
        "".format(rounded).trimEnd('0').trimEnd(*charArrayOf())
    }
}

fun Double.yuan(): String = "" + priceText()

fun Int.soldText(): String = if (this >= 10000) {
    "".format(this / 10000.0).trimEnd('0').trimEnd(*charArrayOf()) + ""
} else {
    this.toString()
}

fun Double.ratingText(): String = String.format("", this)

fun discountAmount(price: Double, originalPrice: Double): Double =
    (originalPrice - price).coerceAtLeast(0.0)

/**
 * Share of the original still paid, e.g. 80 of 100 gives 80; an original of zero or less returns 0
 * instead of dividing.
 */
fun discountPercent(price: Double, originalPrice: Double): Int =
    if (originalPrice <= 0) 0 else ((price / originalPrice) * 100).roundToInt()

/** Splits a remaining number of seconds into hours, minutes and seconds. */
fun Long.countdownText(): String {
    // Negative input counts as zero; e.g. 3725 splits into h=1, m=2, s=5.
    val seconds = this.coerceAtLeast(0L)
    val h = seconds / 3600
    val m = (seconds % 3600) / 60
    val s = seconds % 60
    return "".format(h, m, s)
}

fun generateOrderId(): String = "" + System.currentTimeMillis().toString().takeLast(10)

fun Long.dateTimeText(): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(this))

fun Long.hhmmText(): String =
    SimpleDateFormat("", Locale.CHINA).format(Date(this))

fun Long.toReadableSize(): String {
    // Negative sizes clamp to zero before the steps of 1024.
    val b = this.coerceAtLeast(0)
    return when {
        b < 1024 -> "${b}"
        b < 1024 * 1024 -> "".format(b / 1024.0)
        b < 1024 * 1024 * 1024 -> "".format(b / 1024.0 / 1024.0)
        else -> "".format(b / 1024.0 / 1024.0 / 1024.0)
    }
}
