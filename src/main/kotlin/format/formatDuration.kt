package format

import android.content.res.Resources

/** A duration in milliseconds as hours, minutes and seconds ("1:02:03"), in the resources' locale. */
fun formatDuration(millis: Long, resources: Resources): String {
    val seconds = millis / 1000
    return String.format(resources.configuration.locales[0], "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
}
