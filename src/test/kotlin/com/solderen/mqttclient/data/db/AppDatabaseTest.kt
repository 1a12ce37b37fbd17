package com.solderen.mqttclient.data.db

import android.content.Context
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.data.migration.Migrations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/** Builds the database as app/di/SwitchingProvider (id 5) does: same name, callback and migrations. */
fun buildAppDatabase(context: Context): AppDatabase =
    Room.databaseBuilder(context, AppDatabase::class.java, "mqtt_client.db")
        .addCallback(Migrations.callback)
        .addMigrations(
            Migrations.firstMigration, Migrations.secondMigration, Migrations.thirdMigration,
            Migrations.fourthMigration, Migrations.fifthMigration, Migrations.sixthMigration,
            Migrations.seventhMigration, Migrations.eighthMigration, Migrations.ninthMigration,
            Migrations.tenthMigration, Migrations.eleventhMigration, Migrations.twelfthMigration,
            Migrations.thirteenthMigration, Migrations.fourteenthMigration, Migrations.fifteenthMigration
        )
        .build()

/** Runs [block] off the main thread, as Room requires. */
fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().let { executor ->
    try { executor.submit(block).get() } finally { executor.shutdown() }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val database = buildAppDatabase(context)

    @After
    fun close() = database.close()

    @Test
    fun opensAtVersion46WithItsSixteenTables() {
        val tables = offMain {
            database.openHelper.writableDatabase.query(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' " +
                    "AND name NOT IN ('room_master_table', 'android_metadata')"
            ).use { c -> List(c.count) { c.moveToNext(); c.getString(0) }.toSet() }
        }
        assertEquals(46, offMain { database.openHelper.readableDatabase.version })
        assertEquals(16, tables.size)
    }
}
