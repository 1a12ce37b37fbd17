/*
 * Room's open helper drives this delegate. createAllTables builds a fresh file from CREATE, and
 * dropAllTables clears the tables named in COLUMNS during a destructive migration. onOpen turns on
 * foreign keys for each opened connection, and onValidateSchema compares the file with COLUMNS
 * after migrations. CREATE and COLUMNS are kept by hand and must name the same tables: a table
 * only in CREATE is neither dropped nor checked, and one only in COLUMNS is dropped and checked
 * but never created. The version passed to the base class, 46, is the version both lists describe.
 */
package delegates

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solderen.mqttclient.data.db.AppDatabase_Impl

/**
 * Room's open-helper delegate of AppDatabase at version 46: creates the 16 tables (each as the
 * migrations leave it at 46: its last rebuild in SchemaMigration plus the later ALTERs in
 * WidgetDatabaseMigration) and checks after a migration that every table has its columns.
 */
class DatabaseDelegate(private val database: AppDatabase_Impl) : RoomOpenHelper.Delegate(46) {
    /**
     * Runs the statements in list order on the given database. Every table and index statement has
     * IF NOT EXISTS, so the loop also runs over a file that already holds some of them without an
     * error.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // Each index statement follows its table's, since an index can only be built on a table
        // that exists. A statement that throws stops the remaining ones.
        for (sql in CREATE) db.execSQL(sql)
    }

    /**
     * Drops only the tables listed in COLUMNS, in that map's insertion order (sub first, settings
     * last). Dropping a table also removes its indices, so no DROP INDEX is needed.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // IF EXISTS turns a table missing from an old file into a no-op instead of an error.
        for (table in COLUMNS.keys) db.execSQL("DROP TABLE IF EXISTS `$table`")
        // Callbacks registered on AppDatabase_Impl hear of the destructive migration only after
        // every listed table is gone.
        database.dispatchDestructiveMigration(db)
    }

    /**
     * Passes the newly created database to AppDatabase_Impl's creation callbacks; no table work
     * happens here.
     */
    override fun onCreate(db: SupportSQLiteDatabase) = database.dispatchCreate(db)

    /**
     * Runs on every open of the file, not only after creation or migration.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        db.execSQL("PRAGMA foreign_keys = ON")
        database.dispatchOpen(db)
    }

    /**
     * Nothing is prepared before migrations run.
     */
    override fun onPreMigrate(db: SupportSQLiteDatabase) {}

    /**
     * No step of its own after migrations.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) {}

    /**
     * Checks only that each listed column name exists. Extra columns, column types, nullability,
     * defaults, indices and foreign keys are not compared, so a migration that gets those wrong
     * still passes.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Walks COLUMNS in insertion order and stops at the first table with a gap, so one failure
        // reports at most one table.
        for ((table, columns) in COLUMNS) {
            // TableInfo.read reads the table's columns from SQLite. For a table that does not
            // exist the column set is empty, so every listed column counts as missing.
            val found = TableInfo.read(db, table).columns.keys
            // Names are compared exactly. For example, a broker table without auto_connect gives
            // missing = [auto_connect], while a broker table with an extra column gives an empty
            // list.
            val missing = columns.filterNot { it in found }
            if (missing.isNotEmpty()) {
                // Room treats a false result as a failed migration. The message names the table,
                // the absent columns and every column found, e.g. broker is missing columns
                // [auto_connect] (found [id, client_id, ...]).
                return RoomOpenHelper.ValidationResult(false, "$table is missing columns $missing (found $found)")
            }
        }
        // Every table in COLUMNS had all its listed columns.
        return RoomOpenHelper.ValidationResult(true, null)
    }

    /**
     * CREATE and COLUMNS are shared by all instances. The keys of COLUMNS drive both dropAllTables
     * and onValidateSchema, so adding a table means adding it to both lists.
     */
    companion object {
        /**
         * A foreign key may name a table created later in this list
         * (notification_execution_conditions names widget_property) because SQLite looks for a
         * parent table only when rows are written. A column created here but absent from COLUMNS
         * is never checked after a migration.
         */
        val CREATE = listOf(
            "CREATE TABLE IF NOT EXISTS `sub` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_sub_id` ON `sub` (`id`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_sub_value` ON `sub` (`value`)",
            "CREATE TABLE IF NOT EXISTS `broker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `client_id` TEXT NOT NULL, `protocol` TEXT NOT NULL, `self_signed_cert` INTEGER NOT NULL DEFAULT 0, `url` TEXT NOT NULL, `auth` INTEGER NOT NULL, `port` INTEGER NOT NULL, `name` TEXT NOT NULL, `login` TEXT NOT NULL, `pass` TEXT NOT NULL, `auto_connect` INTEGER NOT NULL DEFAULT 1)",
            "CREATE INDEX IF NOT EXISTS `index_broker_id` ON `broker` (`id`)",
            "CREATE TABLE IF NOT EXISTS `state_of_connect` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `broker_id` INTEGER NOT NULL, `processing` INTEGER NOT NULL DEFAULT 0, `is_connected` INTEGER NOT NULL, `time` INTEGER NOT NULL DEFAULT 0, `cause` TEXT, FOREIGN KEY(`broker_id`) REFERENCES `broker`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_state_of_connect_broker_id_time` ON `state_of_connect` (`broker_id`, `time`)",
            "CREATE TABLE IF NOT EXISTS `widget_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL DEFAULT '0')",
            "CREATE TABLE IF NOT EXISTS `widget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `is_active` INTEGER NOT NULL DEFAULT 1, `position` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`group_id`) REFERENCES `widget_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_widget_group_id` ON `widget` (`group_id`)",
            "CREATE TABLE IF NOT EXISTS `scene` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `enabled_icon` TEXT NOT NULL, `disabled_icon` TEXT NOT NULL, `argb_enabled_color` INTEGER NOT NULL, `argb_disabled_color` INTEGER NOT NULL, `group_id` INTEGER NOT NULL DEFAULT 0, `is_active` INTEGER NOT NULL DEFAULT 1, FOREIGN KEY(`group_id`) REFERENCES `widget_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_scene_group_id` ON `scene` (`group_id`)",
            "CREATE TABLE IF NOT EXISTS `scene_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scene_id` INTEGER NOT NULL, `widget_property_id` INTEGER NOT NULL, `value` TEXT NOT NULL, `activate_state` TEXT NOT NULL DEFAULT 'ON', FOREIGN KEY(`scene_id`) REFERENCES `scene`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_scene_action_scene_id` ON `scene_action` (`scene_id`)",
            "CREATE INDEX IF NOT EXISTS `index_scene_action_widget_property_id` ON `scene_action` (`widget_property_id`)",
            "CREATE TABLE IF NOT EXISTS `notification_execution_conditions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widget_property_id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `not_equals_notification_value` TEXT, `equals_notification_value` TEXT, `less_notification_value` REAL, `more_notification_value` REAL, FOREIGN KEY(`widget_property_id`) REFERENCES `widget_property`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_notification_execution_conditions_widget_property_id` ON `notification_execution_conditions` (`widget_property_id`)",
            "CREATE TABLE IF NOT EXISTS `notification_by_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `execution_conditions_id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `enabled` INTEGER NOT NULL, FOREIGN KEY(`execution_conditions_id`) REFERENCES `notification_execution_conditions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_notification_by_action_execution_conditions_id` ON `notification_by_action` (`execution_conditions_id`)",
            "CREATE TABLE IF NOT EXISTS `notification_by_blink` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `execution_conditions_id` INTEGER NOT NULL, `color` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, FOREIGN KEY(`execution_conditions_id`) REFERENCES `notification_execution_conditions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_notification_by_blink_execution_conditions_id` ON `notification_by_blink` (`execution_conditions_id`)",
            "CREATE TABLE IF NOT EXISTS `notification_by_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `execution_conditions_id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, FOREIGN KEY(`execution_conditions_id`) REFERENCES `notification_execution_conditions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_notification_by_event_execution_conditions_id` ON `notification_by_event` (`execution_conditions_id`)",
            "CREATE TABLE IF NOT EXISTS `notification_by_sound` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `execution_conditions_id` INTEGER NOT NULL, `sound_path` TEXT NOT NULL, `enabled` INTEGER NOT NULL, FOREIGN KEY(`execution_conditions_id`) REFERENCES `notification_execution_conditions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_notification_by_sound_execution_conditions_id` ON `notification_by_sound` (`execution_conditions_id`)",
            "CREATE TABLE IF NOT EXISTS `data_of_widget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sub_id` INTEGER NOT NULL, `state_of_connect_id` INTEGER NOT NULL DEFAULT 0, `raw_topic` TEXT, `data` TEXT NOT NULL, `type_sub` TEXT NOT NULL DEFAULT 'SENT', `time` INTEGER NOT NULL, `time_of_data` INTEGER NOT NULL DEFAULT 0, `broker_id` INTEGER NOT NULL DEFAULT 0, `widget_property_id` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`broker_id`) REFERENCES `broker`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_data_of_widget_time` ON `data_of_widget` (`time`)",
            "CREATE INDEX IF NOT EXISTS `index_data_of_widget_time_of_data` ON `data_of_widget` (`time_of_data`)",
            "CREATE INDEX IF NOT EXISTS `index_data_of_widget_sub_id` ON `data_of_widget` (`sub_id`)",
            "CREATE INDEX IF NOT EXISTS `index_data_of_widget_broker_id` ON `data_of_widget` (`broker_id`)",
            "CREATE TABLE IF NOT EXISTS `widget_property` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widget_id` INTEGER NOT NULL, `broker_id` INTEGER NOT NULL, `external_broker_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `icon` TEXT NOT NULL, `parse_state_on` TEXT NOT NULL, `parse_state_off_enabled` INTEGER NOT NULL, `parse_state_off` TEXT NOT NULL, `name` TEXT NOT NULL, `qos` TEXT NOT NULL, `retained` INTEGER NOT NULL DEFAULT 0, `time_out_command` INTEGER NOT NULL, `topic_out_enabled` INTEGER NOT NULL DEFAULT 1, `in_sub_id` INTEGER NOT NULL, `out_sub_id` INTEGER NOT NULL DEFAULT 0, `command_res_sub_id` INTEGER NOT NULL DEFAULT 0, `in_json_path_enabled` INTEGER NOT NULL DEFAULT 0, `out_postfix` TEXT NOT NULL DEFAULT '', `time_json_path_enabled` INTEGER NOT NULL DEFAULT 0, `in_json_path` TEXT NOT NULL DEFAULT '', `out_prefix` TEXT NOT NULL DEFAULT '', `time_json_path` TEXT NOT NULL DEFAULT '', `min_value` REAL NOT NULL DEFAULT 0, `max_value` REAL NOT NULL DEFAULT 100, `count_of_zero` INTEGER NOT NULL DEFAULT 0, `is_active` INTEGER NOT NULL DEFAULT 1, FOREIGN KEY(`broker_id`) REFERENCES `broker`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`widget_id`) REFERENCES `widget`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`in_sub_id`) REFERENCES `sub`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
            "CREATE INDEX IF NOT EXISTS `index_widget_property_id` ON `widget_property` (`id`)",
            "CREATE INDEX IF NOT EXISTS `index_widget_property_broker_id` ON `widget_property` (`broker_id`)",
            "CREATE INDEX IF NOT EXISTS `index_widget_property_external_broker_id` ON `widget_property` (`external_broker_id`)",
            "CREATE INDEX IF NOT EXISTS `index_widget_property_in_sub_id` ON `widget_property` (`in_sub_id`)",
            "CREATE INDEX IF NOT EXISTS `index_widget_property_out_sub_id` ON `widget_property` (`out_sub_id`)",
            "CREATE INDEX IF NOT EXISTS `index_widget_property_widget_id` ON `widget_property` (`widget_id`)",
            "CREATE TABLE IF NOT EXISTS `arrangement_order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widget_id` TEXT NOT NULL, `group_id` TEXT NOT NULL, `position` TEXT NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_arrangement_order_group_id_widget_id` ON `arrangement_order` (`group_id`, `widget_id`)",
            "CREATE TABLE IF NOT EXISTS `settings` (`settingKey` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`settingKey`))"
        )

        /** Each table's columns at version 46. */
        val COLUMNS = linkedMapOf(
            "sub" to listOf("id", "value"),
            "broker" to listOf("id", "client_id", "protocol", "self_signed_cert", "url", "auth", "port", "name", "login", "pass", "auto_connect"),
            "state_of_connect" to listOf("id", "broker_id", "processing", "is_connected", "time", "cause"),
            "widget_group" to listOf("id", "name", "position"),
            "widget" to listOf("id", "group_id", "name", "is_active", "position"),
            "scene" to listOf("id", "name", "enabled_icon", "disabled_icon", "argb_enabled_color", "argb_disabled_color", "group_id", "is_active"),
            "scene_action" to listOf("id", "scene_id", "widget_property_id", "value", "activate_state"),
            "notification_execution_conditions" to listOf("id", "widget_property_id", "enabled", "not_equals_notification_value", "equals_notification_value", "less_notification_value", "more_notification_value"),
            "notification_by_action" to listOf("id", "execution_conditions_id", "uri", "enabled"),
            "notification_by_blink" to listOf("id", "execution_conditions_id", "color", "enabled"),
            "notification_by_event" to listOf("id", "execution_conditions_id", "enabled"),
            "notification_by_sound" to listOf("id", "execution_conditions_id", "sound_path", "enabled"),
            "data_of_widget" to listOf("id", "sub_id", "state_of_connect_id", "raw_topic", "data", "type_sub", "time", "time_of_data", "broker_id", "widget_property_id"),
            "widget_property" to listOf("id", "widget_id", "broker_id", "external_broker_id", "type", "icon", "parse_state_on", "parse_state_off_enabled", "parse_state_off", "name", "qos", "retained", "time_out_command", "topic_out_enabled", "in_sub_id", "out_sub_id", "command_res_sub_id", "in_json_path_enabled", "out_postfix", "time_json_path_enabled", "in_json_path", "out_prefix", "time_json_path", "min_value", "max_value", "count_of_zero", "is_active"),
            "arrangement_order" to listOf("id", "widget_id", "group_id", "position"),
            "settings" to listOf("settingKey", "value")
        )
    }
}
