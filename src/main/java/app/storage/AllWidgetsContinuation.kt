/*
 * Loads every widget from the DAO and maps the list through toDivItems.
 */
package app.storage

import app.storage.WidgetModelConverters as UiUtils
import app.widget.model.WidgetModel

suspend fun WidgetRepository.allWidgets(): List<WidgetModel> {
    return widgetDao.getAllWidgets().let(UiUtils::toDivItems)
}
