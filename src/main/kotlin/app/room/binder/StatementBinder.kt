package app.room.binder

import androidx.collection.LongSparseArray
import androidx.sqlite.db.SupportSQLiteProgram

/** The IN (...) list of a relation query: one placeholder per key of the map, then each key bound. */
object StatementBinder {
    /** Appends one `?` per key and then [suffix]; returns the number of placeholders. */
    @JvmStatic
    fun appendPlaceholders(keys: LongSparseArray<*>, builder: StringBuilder, suffix: String): Int {
        androidx.room.util.appendPlaceholders(builder, keys.size())
        builder.append(suffix)
        return keys.size()
    }

    /** Binds the key at [position] to [argIndex] and returns the next argument index. */
    @JvmStatic
    fun bindKey(keys: LongSparseArray<*>, position: Int, statement: SupportSQLiteProgram, argIndex: Int, unused: Int, step: Int): Int {
        statement.bindLong(argIndex, keys.keyAt(position))
        return argIndex + step
    }

    @JvmStatic
    fun bindKeys(keys: LongSparseArray<*>, position: Int, statement: SupportSQLiteProgram, argIndex: Int, unused: Int, step: Int): Int =
        bindKey(keys, position, statement, argIndex, unused, step)
}
