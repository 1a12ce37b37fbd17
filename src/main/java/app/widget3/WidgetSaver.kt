/*
 * Logs a widget, then calls the repository's reDraw on the repository's dispatcher; the two
 * Suspend classes reach widgetRepo through this class.
 */
package app.widget3

import app.logging.AppLogger
import app.storage.WidgetRepository
import app.widget.model.WidgetModel
import kotlinx.coroutines.withContext

class WidgetSaver(val widgetRepo: WidgetRepository ) {
    suspend fun saveWidget(b: WidgetModel) {

        AppLogger.log(
            "widget:${b}"
        )
        withContext(widgetRepo.dispatcher) {
            widgetRepo.reDraw(b)
        }
    }
}
