package app.storage

import androidx.room.CoroutinesRoom
import app.data.dao.WidgetRelationsLoader
import java.util.concurrent.Callable

/** The property's in JSON path; null when the property or its path is missing. */
suspend fun WidgetRelationsLoader.getInJsonPath(propertyId: Long): String? =
    CoroutinesRoom.execute(database, false, Callable {
        database.query("SELECT in_json_path FROM widget_property WHERE id = ?", arrayOf(propertyId)).use { c ->
            if (c.moveToFirst() && !c.isNull(0)) c.getString(0) else null
        }
    })
