package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date and time of a received value, as the logs and notifications show them. */
object DateFormats {
    fun formatDate(unixTime: Long): String = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(unixTime))

    fun formatTime(unixTime: Long): String = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(unixTime))
}
