/*
 * Saves a new widget at the end of its group and returns whatever the write returns.
 */
package app.storage

import app.data.dao.ActionWriteCallable
import database.RoomCalls
import app.widget.model.WidgetModel

internal class WidgetEntitySaver(
    private val widgetRepository: WidgetRepository,
    private val entity: WidgetModel
) {
    suspend operator fun invoke(): Any? {
        // The position is set before toEntity so the row carries it; a group that already holds 3
        // widgets gives position 3. This mutates the caller's model.
        entity.position = widgetRepository.countByGroup(entity.group.id)
        val widgetDao = widgetRepository.widgetDao
        val entityDB = entity.toEntity()
        return RoomCalls.execute(widgetDao.database, ActionWriteCallable(widgetDao, entityDB, 0))
    }
}
