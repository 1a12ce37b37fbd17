package adapters

import androidx.room.RoomDatabase
import app.room.EntityStatements
import app.room.KindAdapter

/** Merged Room shared statements built by SceneActionDao; no caller runs them. */
class SharedStatement(database: RoomDatabase, kind: Int) : KindAdapter(database, kind) {
    override fun statement(kind: Int): EntityStatements.Statement? = null
}
