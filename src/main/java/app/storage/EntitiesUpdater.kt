/*
 * Converts widget models to database rows and writes them in one task on the widget DAO's
 * database, after logging the rows.
 */
package app.storage

import app.logging.AppLogger
import app.data.dao.DaoTask
import database.RoomCalls
import app.widget.model.WidgetModel
import app.widget.entity2.WidgetDb

/**
 * Стандарт для сущностей, осуществляющих обновление списка данных в репозитории
 */
internal class EntitiesUpdater(
    private val entities: java.util.ArrayList<WidgetModel>,
    private val widgetRepository: WidgetRepository
) {
    suspend operator fun invoke() {
        // Pre-sized to the input and filled in its order; an empty input still logs and runs the
        // task with an empty list.
        val entitiesDB = ArrayList<WidgetDb>(entities.size)

        entities.forEach { entity ->
            entitiesDB.add(entity.toEntity())
        }

        AppLogger.logger.i("update(entitiesDB=$entitiesDB)")

        val widgetDao = widgetRepository.widgetDao
        RoomCalls.execute<Any?>(widgetDao.database, DaoTask(widgetDao, 9, entitiesDB))
    }
}
