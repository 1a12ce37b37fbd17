/*
 * Checks that the Room database file survives reopening and an upgrade from schema version 45.
 * buildAppDatabase repeats the app's builder so a file can be opened with the same callback and
 * migrations. offMain runs each open or query on a fresh single-thread executor, because Room
 * refuses database access on the main thread. Before the graph's database provider opens the file,
 * the migration tests write a version-45 file by hand with writeVersion45; that open then runs the
 * upgrade and Room's schema validation.
 */
package com.solderen.mqttclient.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import app.connection.ServerConfig
import app.data.migration.Migrations
import app.storage.getById
import app.storage.BrokerInserter
import app.storage.BrokerRepository
import delegates.DatabaseDelegate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import app.di.SwitchingProvider
import com.solderen.mqttclient.appGraph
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
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppDatabaseTest {
    private val graph = appGraph()
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun brokerIsStillThereAfterTheDatabaseIsClosedAndOpenedAgain() = runBlocking {
        val first = graph.databaseProvider.get()
        // The row id is kept as a Long so the broker can be read back through the second database
        // instance.
        val id = BrokerInserter(graph.brokerRepoProvider.get() as BrokerRepository, ServerConfig(name = "kept")).insert() as Long
        first.close()

        // the app's database binding opens the file again once the open database is closed
        val second = SwitchingProvider<AppDatabase>(graph, 5).get()
        // A new BrokerRepository on the second instance's DAO reads through that instance, not
        // through the one used for the insert.
        val broker = BrokerRepository(second.widgetPropertyDao()).getById(id)
        // The database is closed before the assertion, so a failing check does not leave the file
        // open.
        second.close()
        assertEquals("kept", broker!!.name)
    }

    /**
     * Writes a raw SQLite file at the app's database path from DatabaseDelegate.CREATE. It swaps
     * in the version-45 widget_property table and passes every other statement through replace,
     * then runs rows. Because the file exists when Room opens it, Room takes the migration path
     * instead of creating a fresh schema.
     */
    private fun writeVersion45(replace: (String) -> String, rows: SQLiteDatabase.() -> Unit = {}) {
        val file = context.getDatabasePath("mqtt_client.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            DatabaseDelegate.CREATE.map { if (it.contains("TABLE IF NOT EXISTS `widget_property`")) WIDGET_PROPERTY_45 else replace(it) }
                .forEach(db::execSQL)
            db.rows()
            // This sets SQLite's user_version, which Room compares with its own version to choose
            // the migrations to run.
            db.version = 45
        }
    }

    @Test
    fun migrationThatLeavesAColumnOutFailsTheSchemaCheck() {
        // The replace drops is_active from the CREATE statement that ends with that column just
        // before the group_id foreign key, so the migrated schema lacks a column Room expects.
        writeVersion45({ it.replace(", `is_active` INTEGER NOT NULL DEFAULT 1, FOREIGN KEY(`group_id`)", ", FOREIGN KEY(`group_id`)") })
        val database = graph.databaseProvider.get()
        // The failure only appears when the helper actually opens the file; runCatching captures
        // it so the database can still be closed.
        val error = runCatching { offMain { database.openHelper.writableDatabase } }.exceptionOrNull()
        database.close()
        // The validation message is looked for in the cause; a null anywhere in the chain gives
        // false and fails the test.
        assertEquals(true, error?.cause?.message?.contains("is_active") == true)
    }

    @Test
    fun fileMadeAtVersion45MigratesTo46KeepingItsRows() {
        writeVersion45({ it }) {
            // These rows satisfy the foreign keys of widget_property to broker, widget and sub;
            // widget_group backs the widget's group_id.
            execSQL("INSERT INTO broker (id, client_id, protocol, url, auth, port, name, login, pass) VALUES (1, 'c', 'TCP', 'h', 0, 1883, 'b', '', '')")
            execSQL("INSERT INTO widget_group (id, name) VALUES (1, 'g')")
            execSQL("INSERT INTO widget (id, group_id, name) VALUES (1, 1, 'w')")
            execSQL("INSERT INTO sub (id, value) VALUES (1, 'in/topic')")
            execSQL("INSERT INTO widget_property (id, widget_id, broker_id, external_broker_id, type, icon, parse_state_on, " +
                "parse_state_off_enabled, parse_state_off, name, qos, time_out_command, in_sub_id, out_json_path) " +
                "VALUES (1, 1, 1, 0, 'TEXT', 'NONE', 'ON', 1, 'OFF', 'p', 'QOS1', 5000, 1, 'out/')")
        }

        val database = graph.databaseProvider.get()
        // Opening readableDatabase here is what runs the migration from 45.
        val row = offMain {
            database.openHelper.readableDatabase.query("SELECT name, out_prefix FROM widget_property").use { c ->
                c.moveToFirst(); c.getString(0) + " " + c.getString(1)
            }
        }
        assertEquals(46, offMain { database.openHelper.readableDatabase.version })
        database.close()
        // The result "p out/" shows the row's name survived and out_prefix now holds the old
        // out_json_path value 'out/'.
        assertEquals("p out/", row)
    }

    private companion object {
        /** widget_property at version 45, as SchemaMigration step 20 (42 to 43) creates it. */
        const val WIDGET_PROPERTY_45 = "CREATE TABLE IF NOT EXISTS `widget_property` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widget_id` INTEGER NOT NULL, `broker_id` INTEGER NOT NULL, `external_broker_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `icon` TEXT NOT NULL, `parse_state_on` TEXT NOT NULL, `parse_state_off_enabled` INTEGER NOT NULL, `parse_state_off` TEXT NOT NULL, `name` TEXT NOT NULL, `qos` TEXT NOT NULL, `retained` INTEGER NOT NULL DEFAULT 0, `time_out_command` INTEGER NOT NULL, `topic_out_enabled` INTEGER NOT NULL DEFAULT 1, `in_sub_id` INTEGER NOT NULL, `out_sub_id` INTEGER NOT NULL DEFAULT 0, `command_res_sub_id` INTEGER NOT NULL DEFAULT 0, `in_json_path_enabled` INTEGER NOT NULL DEFAULT 0, `out_json_path_enabled` INTEGER NOT NULL DEFAULT 0, `time_json_path_enabled` INTEGER NOT NULL DEFAULT 0, `command_json_path_enabled` INTEGER NOT NULL DEFAULT 0, `in_json_path` TEXT NOT NULL DEFAULT '', `out_json_path` TEXT NOT NULL DEFAULT '', `time_json_path` TEXT NOT NULL DEFAULT '', `min_value` REAL NOT NULL DEFAULT 0, `max_value` REAL NOT NULL DEFAULT 100, `count_of_zero` INTEGER NOT NULL DEFAULT 0, `is_active` INTEGER NOT NULL DEFAULT 1, FOREIGN KEY(`broker_id`) REFERENCES `broker`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`widget_id`) REFERENCES `widget`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`in_sub_id`) REFERENCES `sub`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )"
    }
}
