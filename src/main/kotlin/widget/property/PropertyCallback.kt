package widget.property

import kotlinx.coroutines.flow.FlowCollector

/** A merged callback; kind 23 (ChartDataLoader): hands each value on to the chart's pipeline. */
class PropertyCallback(private val target: FlowCollector<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = target.emit(value)
}
