/*
 * Converts one widget model to its database row, logs it, and writes it through an
 * ActionWriteCallable on the widget DAO's database.
 */
package app.storage

import app.logging.AppLogger
import app.data.dao.ActionWriteCallable
import database.RoomCalls
import app.widget.model.WidgetModel

/**
 * Стандарт для сущностей, осуществляющих обновление данных в репозитории
 */
internal class EntityUpdater(
    private val entity: WidgetModel,
    private val widgetRepository: WidgetRepository
) {
    suspend operator fun invoke() {
        // The logged value is the exact row passed to the write.
        val entityDB = entity.toEntity()

        AppLogger.logger.i("update(entityDB=$entityDB)")

        val widgetDao = widgetRepository.widgetDao
        RoomCalls.execute<Any?>(widgetDao.database, ActionWriteCallable(widgetDao, entityDB, 1))
    }
}
