/*
 * Returns the repository's widget list, fetched on the repository's dispatcher; the scope argument
 * is ignored.
 */
package app.widget3

import kotlinx.coroutines.withContext

class ListWidgetsSuspend (private val service: WidgetSaver) : suspend (kotlinx.coroutines.CoroutineScope) -> List<app.widget.model.WidgetModel> {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = withContext(service.widgetRepo.dispatcher) {
        service.widgetRepo.list()
    }
}
