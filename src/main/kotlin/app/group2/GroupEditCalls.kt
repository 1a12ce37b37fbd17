package app.group2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.model2.NamedEntry
import app.storage.GroupOfWidgetRepository
import app.storage.dao
import app.sync.GroupQuery
import app.ui.content.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import java.util.concurrent.Callable

/** The calls of the group's widget screen under the names GroupEditViewModel and its steps use. */

val GroupQuery.repository: GroupOfWidgetRepository get() = groupRepo

val GroupOfWidgetRepository.dispatcher get() = context

/** Observes the group of the id; nothing is emitted while it does not exist. */
fun GroupOfWidgetRepository.observeGroup(id: Long): Flow<NamedEntry> {
    val database = dao.database
    return CoroutinesRoom.createFlow(database, false, arrayOf("widget_group"), Callable {
        val query = RoomSQLiteQuery.acquire("SELECT id, name FROM widget_group WHERE id = ?", 1)
        query.bindLong(1, id)
        try {
            androidx.room.util.query(database, query, false, null).use { c ->
                if (c.moveToFirst()) NamedEntry(c.getLong(0), c.getString(1)) else null
            }
        } finally {
            query.release()
        }
    }).filterNotNull()
}

/** Emits NoOp (BaseViewModel.resetMessage). */
fun BaseViewModel.resetMessage() = BaseViewModel.resetMessage(this)
