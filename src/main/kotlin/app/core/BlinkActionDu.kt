/*
 * Picks the insert statement of a notification table by the adapter's kind.
 */
package app.core

import androidx.room.RoomDatabase
import app.room.EntityStatements
import app.room.KindAdapter

/** Merged Room insertion adapters of the notification tables (upsert's insert side). */
class BlinkActionDu(database: RoomDatabase, kind: Int) : KindAdapter(database, kind) {
    /**
     * Kinds 12 to 16 map to the insert of one table each; any other kind yields null, so no
     * statement.
     */
    override fun statement(kind: Int): EntityStatements.Statement? = when (kind) {
        12 -> EntityStatements.byAction.insert("")
        13 -> EntityStatements.byBlink.insert("")
        14 -> EntityStatements.byEvent.insert("")
        15 -> EntityStatements.bySound.insert("")
        16 -> EntityStatements.conditions.insert("")
        else -> null
    }
}
