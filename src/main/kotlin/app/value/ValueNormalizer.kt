package app.value

import java.util.Calendar

/** Brings a time (ms) to the start of its day in the device's time zone, so two times compare by day. */
object ValueNormalizer {
    fun normalize(timeMs: Long): Long = Calendar.getInstance().run {
        timeInMillis = timeMs
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }
}
