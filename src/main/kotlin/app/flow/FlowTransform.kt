package app.flow

import android.content.res.Resources
import app.chart.SeriesUpdate
import app.model.WidgetPropertyLightData
import app.widget.WidgetSnapshot
import app.widget.WidgetWidth
import kotlinx.coroutines.flow.FlowCollector

/**
 * A merged flow collector; kind 1 (ChartDataLoader): each list of a property's stored values sets the chart's
 * no-data flag, and a list with values goes to the chart as a snapshot at the screen's width (the chart's width).
 */
class FlowTransform(
    private val processor: suspend (Any?) -> Unit,
    private val update: SeriesUpdate,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val values = value as List<WidgetPropertyLightData>
        update(values)
        if (values.isNotEmpty()) {
            processor(WidgetSnapshot(ArrayList(values), WidgetWidth(Resources.getSystem().configuration.screenWidthDp)))
        }
    }
}
