package app.util

/** The day heading of a log's entries (its date). */
fun formatHeader(unixTime: Long): String = DateFormats.formatDate(unixTime)
