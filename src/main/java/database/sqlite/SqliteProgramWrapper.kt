/*
 * Adapts an Android SQLiteProgram to ProgramBinder by passing each bind and close call unchanged
 * to the delegate. The members are final, so subclasses can add behaviour but cannot change the
 * forwarding.
 */
package database.sqlite

import android.database.sqlite.SQLiteProgram
import dbapi.ProgramBinder

open class SqliteProgramWrapper(
    val delegate: SQLiteProgram
) : ProgramBinder {

    /**
     * Indices are 1-based, as in SQLite.
     */
    final override fun bindString(index: Int, value: String) {
        delegate.bindString(index, value)
    }

    final override fun close() {
        delegate.close()
    }

    final override fun bindNull(index: Int) {
        delegate.bindNull(index)
    }

    final override fun bindDouble(index: Int, value: Double) {
        delegate.bindDouble(index, value)
    }

    final override fun bindLong(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    final override fun bindBlob(index: Int, value: ByteArray?) {
        delegate.bindBlob(index, value)
    }
}
