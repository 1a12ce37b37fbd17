/*
 * Delays building CallbackOpenHelper until the writable database is first requested, and keeps the
 * write-ahead logging flag so that it is applied at creation. close() and
 * setWriteAheadLoggingEnabled reach the real helper only if it already exists.
 */
package database.sqlite

import android.content.Context
import callbacks.DatabaseCallback
import dbapi.DatabaseOpenHelper

class LazySqliteHelper(
    val context: Context?,
    val databaseName: String?,
    val callback: DatabaseCallback,
    val useNoBackup: Boolean,
    val readOnly: Boolean
) : DatabaseOpenHelper {
    // Created on first use; close() and WAL changes before that don't force creation.
    val helper = lazy {
        CallbackOpenHelper(context, databaseName, callback).also {
            // Reads the field at creation, so a WAL setting made before first use still takes
            // effect.
            it.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled)
        }
    }

    @JvmField
    var writeAheadLoggingEnabled: Boolean = false

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (helper.isInitialized()) {
            helper.value.setWriteAheadLoggingEnabled(enabled)
        }
        // Stored in every case, so the field always holds the last requested setting.
        writeAheadLoggingEnabled = enabled
    }

    override fun close() {
        if (helper.isInitialized()) {
            helper.value.close()
        }
    }

    override val writableDatabase: SqliteDatabaseWrapper
        get() = helper.value.getWritableDatabase(true)
}
