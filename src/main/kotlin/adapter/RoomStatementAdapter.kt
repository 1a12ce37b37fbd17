package adapter

import androidx.room.RoomDatabase
import app.room.EntityStatements
import app.room.KindAdapter

/** Merged Room statement built by WidgetRelationsLoader; no caller runs it. */
class RoomStatementAdapter(database: RoomDatabase, kind: Int) : KindAdapter(database, kind) {
    override fun statement(kind: Int): EntityStatements.Statement? = null
}
