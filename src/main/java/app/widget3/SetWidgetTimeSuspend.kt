/*
 * Looks up the widget with the id given at construction, on the repository's dispatcher.
 */
package app.widget3

import app.storage.byId
import kotlinx.coroutines.withContext

class SetWidgetTimeSuspend (private val service: WidgetSaver, private val widgetId: Long)  {
    suspend operator fun invoke() = withContext(service.widgetRepo.dispatcher) {
        service.widgetRepo.byId(widgetId)
    }
}
