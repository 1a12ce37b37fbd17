package app.core

import app.data.relation.WidgetWithSub
import app.widget.item.WidgetItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A query flow whose rows are mapped by kind. Kind 13: widget property rows to those with an in topic, as WidgetWithSub. */
class TransformedFlow(private val source: Flow<*>, private val kind: Int) : Flow<List<WidgetWithSub>> {
    override suspend fun collect(collector: FlowCollector<List<WidgetWithSub>>) = source.collect { rows ->
        collector.emit(
            (rows as List<*>).filterIsInstance<WidgetItem>().mapNotNull { item ->
                item.inTopic?.let { WidgetWithSub(item.property.widgetId, item.property.id, it, item.property.qos) }
            }
        )
    }
}
