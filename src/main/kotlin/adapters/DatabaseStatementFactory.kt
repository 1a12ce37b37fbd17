package adapters

import androidx.room.RoomDatabase
import app.room.EntityStatements
import app.room.KindAdapter

/** Merged Room insertion adapters (upsert's insert side) of settings, state_of_connect and sub. */
class DatabaseStatementFactory(database: RoomDatabase, kind: Int) : KindAdapter(database, kind) {
    override fun statement(kind: Int): EntityStatements.Statement? = when (kind) {
        8 -> EntityStatements.settings.insert("")
        9 -> EntityStatements.stateOfConnect.insert("")
        10 -> EntityStatements.sub.insert("")
        else -> null
    }
}
