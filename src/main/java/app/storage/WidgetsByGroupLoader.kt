/*
 * Loads all widgets of one group with the same query as the repository's group count and converts
 * the rows with toDivItems.
 */
package app.storage

import android.os.CancellationSignal
import dao.QueryCallable
import database.RoomCalls
import app.layout.util.LayoutHelpers
import app.storage.WidgetModelConverters as UiUtils

internal class WidgetsByGroupLoader(
    private val widgetRepository: WidgetRepository,
    private val groupId: Long
) {
    suspend operator fun invoke(): Any? {
        val widgetDao = widgetRepository.widgetDao
        val query = LayoutHelpers.acquireQuery(1, "SELECT * FROM widget WHERE group_id = ?")
        query.bindLong(1, groupId)
        val signal = CancellationSignal()
        val callable = QueryCallable(widgetDao, query, 3)
        val widgets = RoomCalls.query(widgetDao.database, true, signal, callable)
        // The query result is cast to List, so a result that is not a list throws here.
        return UiUtils.toDivItems(widgets as List<*>)
    }
}
