package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A list row's time: "2024-05-01 14:30". */
fun formatListDateTime(timeMillis: Long): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(timeMillis))
