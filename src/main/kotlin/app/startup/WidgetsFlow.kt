package app.startup

import androidx.room.CoroutinesRoom
import app.storage.WidgetRepository
import app.support.TaskHandler
import app.widget.model.WidgetModel
import app.widget3.list
import com.solderen.mqttclient.data.db.AppDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.concurrent.Callable

/**
 * The stored widgets with their properties, again on each change of their tables: what
 * SyncCollectCoroutine hands to WorkActionLambda kind 5, which logs their count. The start view
 * model's TaskHandler holds the database.
 */
fun TaskHandler.widgetsFlow(): Flow<List<WidgetModel>> {
    val database = secondary as AppDatabase
    val repository = WidgetRepository(database.brokerDao())
    return CoroutinesRoom.createFlow(database, false, arrayOf("widget", "widget_property"), Callable { Unit })
        .map { repository.list() }
}
