package k2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import q2.b_2

/** Room's Migration as the merged SchemaMigration extends it: [a] is migrate. */
abstract class a_2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    abstract fun a(db: b_2)

    override fun migrate(db: SupportSQLiteDatabase) = a(b_2(db))
}
