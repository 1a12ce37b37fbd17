/*
 * Looks up the JSON path for a property id, which is null when the DAO has none.
 */
package app.storage

suspend fun WidgetRepository.widgetJsonPath(propertyId: Long): String? {
    return widgetDao.getInJsonPath(propertyId)
}
