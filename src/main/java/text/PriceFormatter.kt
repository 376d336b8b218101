package text

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Price and date texts of the other versions' screens. */
object PriceFormatter {
    /** A yuan amount to at most two decimals, without trailing zeros: 12.0 → "12", 9.90 → "9.9". */
    fun format(amount: Double): String =
        BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /** The same text as [format], under the name the gift cards call. */
    fun formatPrice(amount: Double): String = format(amount)

    /** A timestamp in milliseconds as a day: "2024-05-01". */
    fun formatDate(timeMillis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(timeMillis))

    /** A timestamp in milliseconds as month, day and minute: "05-01 14:30". */
    fun formatTime(timeMillis: Long): String = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date(timeMillis))
}
