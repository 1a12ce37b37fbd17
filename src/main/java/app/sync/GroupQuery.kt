/*
 * Logs each lookup, then runs the WidgetGroupById block for the given id on the group repository's
 * context; the result may be null.
 */
package app.sync

import app.storage.GroupOfWidgetRepository
import app.storage.WidgetGroupById
import app.model2.NamedEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.logging.AppLogger

class GroupQuery(val groupRepo: GroupOfWidgetRepository, mode: Int) {
    @Suppress("UNCHECKED_CAST")
    suspend fun getById(id: Long): NamedEntry? {
        AppLogger.log("getById($id)")
        return withContext(groupRepo.context, WidgetGroupById(groupRepo, id, null) as suspend CoroutineScope.() -> NamedEntry?)
    }
}
