/*
 * Either decides whether a widget should blink for its property's latest value, or rebuilds chart
 * series from a widget snapshot and pushes them into a theme model. The public constructor chosen
 * fixes kind as 0 or 1, emit dispatches on it, and each branch casts the untyped fields back to
 * the types that constructor accepted. Both branches suspend, and the upstream flow drives them by
 * calling emit once per value.
 */
package app.widget.notification

import app.chart.ChartDataUpdater
import app.core.ComponentBuilder
import app.core.ComponentExtra
import app.core.MutableStateHolder
import app.flow.FlowCollector
import app.model.WidgetPropertyData
import app.notification.NotificationByBlink as BlinkNotification
import app.notification.NotificationExecutionConditions
import app.widget.WidgetSnapshot
import app.widget.property.WidgetProperty2
import app.logging.AppLogger
import app.util.DateFormats
import app.chart.ChartContext
import app.chart.ChartProperty
import app.chart.ChartSeries
import app.chart.entries
import app.chart.updateModel
import app.chart.ThemeValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// A pipeline step with two modes, selected by the constructor used:
//   needBlink mode:
//     input  = WidgetPropertyData?
//     emits  = Int? — the id of the first BlinkNotification when the conditions match, else null
//   chart mode:
//     input  = WidgetSnapshot
//     builds the chart series and applies them to the held ThemeValue

class NotificationPipeline private constructor(
    private val kind: Int,
    private val propertyId: Long,
    // needBlink mode: downstream FlowCollector ; chart mode: MutableStateHolder<ThemeValue>
    private val upstream: Any?,
    // needBlink mode: NotificationExecutionConditions ; chart mode: MutableStateHolder passed to the chart updater
    private val target: Any?,
    // needBlink mode: WidgetProperty2 ; chart mode: ChartProperty
    private val conditions: Any?
) : FlowCollector<Any?> {

    // Factory for needBlink pipeline.
    constructor(
        upstream: FlowCollector<Any?>,
        target: NotificationExecutionConditions,
        propertyId: Long,
        conditions: WidgetProperty2
    ) : this(0, propertyId, upstream, target, conditions)

    // Factory for chart update pipeline.
    constructor(
        upstream: MutableStateHolder<*>,
        propertyId: Long,
        target: MutableStateHolder<*>,
        conditions: ChartProperty
    ) : this(1, propertyId, upstream, target, conditions)

    /**
     * Any kind other than 0 takes the chart path, so only the two public constructors keep this
     * choice meaningful.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> emitNeedBlink(value)
            else -> emitChart(value)
        }
    }

    private suspend fun emitNeedBlink(value: Any?) {
        // A null value is allowed: phrase stays null, matches is false and null is emitted
        // downstream.
        val props = value as WidgetPropertyData?
        val widgetProperty2 = conditions as WidgetProperty2
        val phrase = if (props != null) widgetProperty2.convert(props.value) else null

        val conditions = target as NotificationExecutionConditions
        val stringLookup = StringLookupFunction(widgetProperty2, 0)
        // The && short-circuits, so matches is never called with a null phrase.
        val matches = phrase != null && conditions.matches(phrase, stringLookup)

        val currentValue = props?.value
        val formattedDate = props?.let { DateFormats.formatDate(it.unixTime) }
        val msg = buildString {
            append("propertyId=").append(propertyId)
                .append(" needBlink=").append(matches).append(", currentDate=")
                .append(currentValue).append(" (").append(formattedDate).append(")")
        }
        AppLogger.log(msg)

        // Only the first BlinkNotification's id counts. When the conditions match but hold no
        // blink notification, null is emitted, the same as for no match.
        val resultId = if (matches) {
            conditions.notifications
                .filterIsInstance<BlinkNotification>()
                .firstOrNull()
                ?.id
        } else {
            null
        }
        (upstream as FlowCollector<Any?>).emit(resultId)
    }

    private suspend fun emitChart(value: Any?) {
        val snapshot = value as WidgetSnapshot
        val widgetData = snapshot.items
        // The current ThemeValue is read once, so this emission updates that instance even if the
        // holder changes meanwhile.
        val themeHolder = (upstream as MutableStateHolder<ThemeValue>).value

        val entries = ArrayList<Any>()
        // The builder gets the same list reference, so the series appended below is visible
        // through both the builder and the list passed to updateModel.
        val accumulator = ComponentBuilder().apply {
            this.entries = entries
            extra = ComponentExtra()
        }

        // In this mode propertyId is passed as the updater's startTimeSec.
        val dataUpdater = ChartDataUpdater(
            entries = widgetData,
            startTimeSec = propertyId,
            chartContext = app.core.ChartContext(accumulator.extra),
            intervalState = target as MutableStateHolder<Any>,
            valueProvider = conditions as ChartProperty,
            widthDp = snapshot.width
        )

        val context = ChartContext()
        // The updater must fill context.entries before they are wrapped into one ChartSeries and
        // appended.
        dataUpdater.invoke(context)

        entries.add(ChartSeries(context.entries))

        // The model update runs on Dispatchers.Default, and emit suspends until it finishes.
        withContext(Dispatchers.Default) {
            themeHolder.updateModel(entries, accumulator.extra)
        }
    }
}
