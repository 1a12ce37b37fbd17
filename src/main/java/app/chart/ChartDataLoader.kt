/*
 * Loads the stored history of one widget property for the interval currently in intervalState and
 * collects it into the chart. The repository flow is consumed by a FlowTransform that combines a
 * SeriesUpdate on seriesState with a PropertyCallback wrapping a NotificationPipeline on
 * chartState.
 */
package app.chart

import app.flow.FlowTransform
import app.model.ChartInterval
import app.widget.notification.NotificationPipeline
import kotlinx.coroutines.CoroutineScope
import repository.ChartRepository
import U.W_2
import widget.property.PropertyCallback
import widget.property.WidgetProperty

class ChartDataLoader(private val source: ChartRepository,
    private val provider: WidgetProperty,
    private val intervalState: W_2<*>,
    private val seriesState: W_2<*>,
    private val chartState: W_2<*>,
    private val offsetSec: Long) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val id = provider.id
        // The interval is read once, so a later change to intervalState does not affect this
        // collection.
        val interval = intervalState.value as ChartInterval
        val flow = source.getPropertyHistory(id, interval)
        val seriesUpdate = SeriesUpdate(seriesState, null)
        val pipeline = NotificationPipeline(chartState, offsetSec, intervalState, provider)
        val processor = PropertyCallback(pipeline, 23)
        val transform = FlowTransform(processor, seriesUpdate, 1)
        flow.collect(transform)
    }
}
