package app.sync

import app.storage.GroupOfWidgetRepository
import app.storage.WidgetGroupById
import kotlinx.coroutines.withContext
import app.logging.AppLogger

class GroupQuery(val groupRepo: GroupOfWidgetRepository, mode: Int) {
    /**
     * Logs the id, then runs the lookup on the repository's context.
     */
    suspend fun getById(id: Long): WidgetGroup? {
        AppLogger.log("getById($id)")
        return withContext(groupRepo.context, WidgetGroupById(groupRepo, id, null))
    }
}
