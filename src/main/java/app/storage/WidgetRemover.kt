/*
 * Deletes one widget by id through an IdTask on the widget DAO's database, logging the id first.
 */
package app.storage

import app.logging.AppLogger
import database.RoomCalls
import tasks.IdTask

internal class WidgetRemover(
    private val widgetId: Long,
    private val widgetRepository: WidgetRepository
) {
    suspend operator fun invoke() {
        AppLogger.logger.i("removeById(id=$widgetId)")
        val widgetDao = widgetRepository.widgetDao
        RoomCalls.execute<Any>(widgetDao.database, IdTask(1, widgetId, widgetDao))
    }
}
