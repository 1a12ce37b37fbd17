package app.data.migration

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.logging.AppLogger

/**
 * The hand-written migrations that the database builder adds beside the auto-migrations of
 * AppDatabase_Impl: the two manual steps of SchemaMigration (10→11, 11→12), the twelve of
 * WidgetDatabaseMigration, and 6→7, which keeps the schema and clears the stored states and data.
 */
object Migrations {
    val firstMigration: Migration = SchemaMigration(10, 11, 28)
    val secondMigration: Migration = SchemaMigration(11, 12, -1)
    val thirdMigration: Migration = WidgetDatabaseMigration(12, 13, 0)
    val fourthMigration: Migration = WidgetDatabaseMigration(16, 17, 1)
    val fifthMigration: Migration = WidgetDatabaseMigration(17, 18, 2)
    val sixthMigration: Migration = WidgetDatabaseMigration(22, 23, 3)
    val seventhMigration: Migration = WidgetDatabaseMigration(25, 26, 4)
    val eighthMigration: Migration = WidgetDatabaseMigration(31, 32, 5)
    val ninthMigration: Migration = WidgetDatabaseMigration(33, 34, 6)
    val tenthMigration: Migration = WidgetDatabaseMigration(35, 36, 7)
    val eleventhMigration: Migration = WidgetDatabaseMigration(36, 37, 8)
    val twelfthMigration: Migration = WidgetDatabaseMigration(37, 38, 9)
    val thirteenthMigration: Migration = WidgetDatabaseMigration(38, 39, 10)
    val fourteenthMigration: Migration = WidgetDatabaseMigration(43, 44, 11)
    val fifteenthMigration: Migration = WidgetDatabaseMigration(6, 7, 12)

    /** Logs when the database file is created and opened. */
    val callback = object : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) = AppLogger.i("database created, version ${db.version}")

        override fun onOpen(db: SupportSQLiteDatabase) = AppLogger.i("database opened, version ${db.version}")
    }
}
