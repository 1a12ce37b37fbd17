/*
 * Wraps a downstream collector so that each DivContainer is optionally passed through the
 * repository's convertToComputedReplacers, then turned into a WidgetModel by toDivContainer and
 * forwarded.
 */
package app.storage

import app.data.relation.DivContainer
import app.storage.WidgetModelConverters as UiUtils
import app.widget.model.WidgetModel
import kotlinx.coroutines.flow.FlowCollector

class ConvertingFlowCollector(
    private val downstream: FlowCollector<WidgetModel>,
    private val convert: Boolean,
    private val mapper: WidgetRepository,
) : FlowCollector<DivContainer> {
    override suspend fun emit(value: DivContainer) {
        // When convert is false, the container reaches toDivContainer unchanged.
        val originalJsonStr =
            if (convert) mapper.convertToComputedReplacers(value) else value
        val divContainer =
            UiUtils.toDivContainer(originalJsonStr)
        // Each emit suspends until downstream accepts, so output keeps upstream order.
        downstream.emit(divContainer)
    }
}
