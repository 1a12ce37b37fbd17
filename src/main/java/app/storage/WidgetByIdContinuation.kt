/*
 * Loads one widget by id, applies convertToComputedReplacers, and converts the result into a
 * WidgetModel.
 */
package app.storage

import app.storage.WidgetModelConverters as UiUtils
import app.widget.model.WidgetModel

suspend fun WidgetRepository.widgetById(id: Long): WidgetModel {
    return UiUtils.toDivContainer(convertToComputedReplacers(widgetDao.getWidgetById(id)))
}
