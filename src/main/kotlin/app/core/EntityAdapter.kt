package app.core

import androidx.room.RoomDatabase
import app.room.EntityStatements
import app.room.KindAdapter

/**
 * Merged Room adapters: with a DAO, 1 updates widget_property (upsert's update side); without one,
 * shared DELETE statements: 24 clears a broker's data_of_widget rows, 25 all of them, 26 deletes a
 * widget_group row.
 */
class EntityAdapter(val dao: Any?, database: RoomDatabase, kind: Int) : KindAdapter(database, kind) {
    constructor(database: RoomDatabase, kind: Int) : this(null, database, kind)

    override fun statement(kind: Int): EntityStatements.Statement? = when {
        dao != null && kind == 1 -> EntityStatements.widgetProperty.update()
        dao != null -> null
        kind == 24 -> EntityStatements.Statement("DELETE FROM data_of_widget WHERE broker_id = ?") { _, _ -> }
        kind == 25 -> EntityStatements.Statement("DELETE FROM data_of_widget") { _, _ -> }
        kind == 26 -> EntityStatements.widgetGroup.delete()
        else -> null
    }
}
