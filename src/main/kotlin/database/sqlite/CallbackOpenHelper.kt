package database.sqlite

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/** The framework SQLite open helper of a database name and callback (sqlite-framework's factory). */
class CallbackOpenHelper(context: Context?, name: String?, callback: SupportSQLiteOpenHelper.Callback) {
    private val helper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(requireNotNull(context)).name(name).callback(callback).build()
    )

    fun setWriteAheadLoggingEnabled(enabled: Boolean) = helper.setWriteAheadLoggingEnabled(enabled)

    fun close() = helper.close()

    /** The writable database, or the readable one when writable is false. */
    fun getWritableDatabase(writable: Boolean): SupportSQLiteDatabase =
        if (writable) helper.writableDatabase else helper.readableDatabase
}
