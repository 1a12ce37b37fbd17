package app.data

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.data.dao.WidgetDao3
import app.storage.SettingKey

/** One row of the `settings` table. */
data class SettingEntry(val key: SettingKey, val value: String)

/** Writes the entry over its key's row. */
fun WidgetDao3.insert(entry: SettingEntry) {
    database.openHelper.writableDatabase.execSQL(
        "INSERT OR REPLACE INTO settings (settingKey, value) VALUES (?, ?)",
        arrayOf<Any>(entry.key.key, entry.value),
    )
}

/** Runs the block in one database transaction. */
suspend fun <T> inTransaction(database: RoomDatabase, block: suspend () -> T): T = database.withTransaction(block)
