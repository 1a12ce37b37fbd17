package j2

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.room.RoomAdapter
import q2.i_2

/** Room's entity statement adapter under its obfuscated members: [b] is createQuery, [d] is bind. */
abstract class k_2<T>(database: RoomDatabase) : RoomAdapter(database) {
    abstract fun b(): String

    abstract fun d(statement: i_2, entity: T)

    override fun createQuery(): String = b()

    @Suppress("UNCHECKED_CAST")
    override fun bind(statement: SupportSQLiteStatement, entity: Any?) = d(i_2(statement), entity as T)
}
