package app.chart

import androidx.compose.runtime.MutableState

/** Sets the chart's no-data flag (a text stands in for the chart while it is set) from the loaded values. */
class SeriesUpdate(private val state: MutableState<*>, @Suppress("UNUSED_PARAMETER") source: Any?) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(values: List<*>) {
        (state as MutableState<Boolean>).value = values.isEmpty()
    }
}
