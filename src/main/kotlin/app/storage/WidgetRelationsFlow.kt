package app.storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The widget with its relations as [WidgetRepository.draftWidget] loads it, again on each change.
 * The widget UI model (and its JSON form, [isNeedAsJsonString]) is not in the build yet, so the
 * loaded rows are handed on as they are.
 */
class WidgetRelationsFlow(
    private val source: Flow<Any?>,
    val isNeedAsJsonString: Boolean,
    val repository: WidgetRepository,
) : Flow<WidgetWithProperties?> {
    override suspend fun collect(collector: FlowCollector<WidgetWithProperties?>) =
        source.collect { collector.emit(it as WidgetWithProperties?) }
}
