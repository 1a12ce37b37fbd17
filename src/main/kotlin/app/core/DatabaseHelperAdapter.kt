/*
 * Chooses a widget, group, settings, connection-state, subscription or notification-action
 * statement by kind, and wraps Room's query helper for raw queries.
 */
package app.core

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import app.room.EntityStatements
import app.room.KindAdapter

/** Merged Room entity adapters (insert, update, delete by kind); also DBUtil.query for the scene DAO. */
class DatabaseHelperAdapter(database: RoomDatabase, kind: Int) : KindAdapter(database, kind) {
    /**
     * Only kind 5 inserts; the other mapped kinds update; 19 and 20 share the widget update, and
     * unlisted kinds give null.
     */
    override fun statement(kind: Int): EntityStatements.Statement? = when (kind) {
        5 -> EntityStatements.widgetGroup.insert()
        6 -> EntityStatements.widgetGroup.update()
        11 -> EntityStatements.settings.update()
        14 -> EntityStatements.stateOfConnect.update()
        17 -> EntityStatements.sub.update()
        19, 20 -> EntityStatements.widget.update()
        24 -> EntityStatements.byAction.update()
        27 -> EntityStatements.byBlink.update()
        else -> null
    }

    companion object {
        /**
         * Passes no cancellation signal; maybeCopy goes to Room unchanged.
         */
        fun query(database: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
            androidx.room.util.query(database, query, maybeCopy, null)
    }
}
