/*
 * Converts each Period to seconds, with a month counted as 30 days, and sets DAY as the default.
 */
package app.model

fun Period.toSeconds(): Int = when (this) {
    Period.HOUR -> 3600
    Period.FOUR_HOURS -> 3600 * 4
    Period.DAY -> 3600 * 24
    Period.WEEK -> 3600 * 24 * 7
    Period.MONTH -> 3600 * 24 * 30
}

val defaultPeriod: Period = Period.DAY
