package q2

import androidx.sqlite.db.SupportSQLiteStatement

/** SupportSQLiteStatement under its obfuscated members: [k] bindLong, [f] bindString, [h] bindDouble. */
class i_2(statement: SupportSQLiteStatement) : SupportSQLiteStatement by statement {
    fun k(index: Int, value: Long) = bindLong(index, value)

    fun f(index: Int, value: String) = bindString(index, value)

    fun h(index: Int, value: Double) = bindDouble(index, value)
}
