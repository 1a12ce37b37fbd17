package q2

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase

/** SupportSQLiteDatabase under its obfuscated members: [g] is execSQL, [m] is query. */
class b_2(@JvmField val db: SupportSQLiteDatabase) {
    fun g(sql: String) = db.execSQL(sql)

    fun m(sql: String): Cursor = db.query(sql)
}
