package app.data.dao

import androidx.room.RoomDatabase
import app.room.EntityStatements
import app.room.KindAdapter

/** Room update adapters of scene: 0 UPDATE OR ABORT, 1 UPDATE (upsert's update side). */
class StatementBinder(val dao: Any?, database: RoomDatabase, kind: Int) : KindAdapter(database, kind) {
    override fun statement(kind: Int): EntityStatements.Statement? = when (kind) {
        0 -> EntityStatements.scene.update("OR ABORT ")
        1 -> EntityStatements.scene.update()
        else -> null
    }
}
