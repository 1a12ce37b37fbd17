package widget.property

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The Regulator holder's derived flows, by kind: 3 parses each received value to a Float (null when
 * none), 4 maps it to the 0..1 position between the bounds, 5 formats it as display text.
 */
class PropertyValueFlow(
    val upstream: Flow<*>,
    val kind: Int,
    val widget: RegulatorWidgetPropertyUI
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            3 -> upstream.collect { value -> collector.emit(value?.let { widget.parseFloat(it.toString()) }) }
            4 -> upstream.collect { value -> if (value != null) RegulatorValueMapper(collector, widget, 1).emit(value) }
            else -> upstream.collect { value -> RegulatorValueMapper(collector, widget, 0).emit(value) }
        }
    }
}
