package dbapi

import java.io.Closeable

/** Binds the arguments of a compiled SQLite statement by index. */
interface ProgramBinder : Closeable {
    fun bindString(index: Int, value: String)

    fun bindNull(index: Int)

    fun bindDouble(index: Int, value: Double)

    fun bindLong(index: Int, value: Long)

    fun bindBlob(index: Int, value: ByteArray?)
}
