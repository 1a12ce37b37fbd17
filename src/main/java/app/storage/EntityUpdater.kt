package app.storage

import app.logging.AppLogger
import app.data.dao.ActionWriteCallable
import database.RoomCalls
import mapping.WidgetEntityMapper
import model.WidgetModel

/**
 * Стандарт для сущностей, осуществляющих обновление данных в репозитории
 */
internal class EntityUpdater(
    private val entity: WidgetModel,
    private val widgetRepository: WidgetRepository
) {
    /**
     * Maps before logging, so the log shows exactly the row that is written. This writes a single
     * widget, while EntitiesUpdater writes a list.
     */
    suspend operator fun invoke() {
        val entityDB = WidgetEntityMapper.toEntity(entity)

        AppLogger.logger.i("update(entityDB=$entityDB)")

        val widgetDao = widgetRepository.widgetDao
        RoomCalls.execute(widgetDao.database, ActionWriteCallable(widgetDao, entityDB, 1))
    }
}
