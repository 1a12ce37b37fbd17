/*
 * Delegates to the DAO to count widgets matching the given name.
 */
package app.storage

suspend fun WidgetRepository.countByName(name: String): Int {
    return widgetDao.countByName(name)
}
