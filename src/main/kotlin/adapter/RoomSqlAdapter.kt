package adapter

import androidx.room.RoomDatabase
import app.room.EntityStatements
import app.room.KindAdapter

/** Room insertion adapter of widget (upsert's insert side). */
class RoomSqlAdapter(database: RoomDatabase, kind: Int) : KindAdapter(database, kind) {
    override fun statement(kind: Int): EntityStatements.Statement? = when (kind) {
        11 -> EntityStatements.widget.insert("")
        else -> null
    }
}
