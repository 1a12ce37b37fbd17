package app.core

import androidx.room.RoomDatabase
import app.room.EntityStatements
import app.room.KindAdapter

/** Merged Room statement built by BrokerDao; no caller runs it. */
class SchemaHelperAdapter(database: RoomDatabase, kind: Int) : KindAdapter(database, kind) {
    override fun statement(kind: Int): EntityStatements.Statement? = null
}
