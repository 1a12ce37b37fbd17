/*
 * Loads one widget property with its related records, logs the request and the loaded row at debug
 * level, then converts it with toDivItem to WidgetPropertyItemUI.
 */
package app.storage

import app.logging.AppLogger
import app.util2.toDivItem

class GetWidgetPropertyByIdContinuation internal constructor(
    private val widgetPropertyId: Long,
    private val repository: WidgetPropertyRepository
) {
    suspend operator fun invoke(): WidgetPropertyItemUI {
        AppLogger.logDebug("getById(widgetPropertyId=${widgetPropertyId})")

        return repository.widgetPropertyDao.getById(widgetPropertyId).also {
            AppLogger.logDebug("try to map to domain model entity:$it")
        }.toDivItem()
    }
}
