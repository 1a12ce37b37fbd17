/*
 * Supplies KindAdapter with the scene insert statement for kind 4 and with no statement for any
 * other kind.
 */
package app.data.binder

import androidx.room.RoomDatabase
import app.room.EntityStatements
import app.room.KindAdapter

/** Room insertion adapter of scene (upsert's insert side). */
class EntityInsertBinder(val dao: Any?, database: RoomDatabase, kind: Int) : KindAdapter(database, kind) {
    override fun statement(kind: Int): EntityStatements.Statement? = when (kind) {
        4 -> EntityStatements.scene.insert("")
        else -> null
    }
}
