package app.core

import androidx.room.RoomDatabase
import app.room.EntityStatements
import app.room.KindAdapter

/** Room insertion adapter of widget_group (upsert's insert side). */
class EntityInsertAdapter(database: RoomDatabase, kind: Int) : KindAdapter(database, kind) {
    override fun statement(kind: Int): EntityStatements.Statement? = when (kind) {
        7 -> EntityStatements.widgetGroup.insert("")
        else -> null
    }
}
