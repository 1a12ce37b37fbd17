/*
 * Applies one numbered schema or data change to the app's SQLite database per instance of this
 * migration class. The constructor's step index picks which private method runs, and any index
 * outside 0 to 11 clears two data tables instead. The version pair only goes to VersionedMigration
 * and plays no part in that choice. The steps share nothing but the database handle, yet later
 * steps expect tables earlier ones build: step 5 updates widget_property, which step 3 creates.
 * Every body runs plain SQL through execSQL or query and logs through AppLogger.
 */
package app.data.migration

import app.model.Icon2
import app.model.PropertyType
import app.logging.AppLogger
import database.migration.VersionedMigration
import database.sqlite.SqliteDatabase

/**
 * Nothing here checks that step agrees with startVersion and endVersion, so whoever builds an
 * instance has to pair them.
 */
class WidgetDatabaseMigration(
    startVersion: Int,
    endVersion: Int,
    val step: Int,
) : VersionedMigration(startVersion, endVersion) {

    /**
     * Dispatches purely on step. For example, step 3 runs migration22_23, while step 12 or step -1
     * falls through to migrationAllFromTo.
     */
    override fun migrate(db: SqliteDatabase) {
        when (step) {
            0 -> migration12_13(db)
            1 -> migration16_17(db)
            2 -> migration17_18(db)
            3 -> migration22_23(db)
            4 -> migration25_26(db)
            5 -> migration31_32(db)
            6 -> migration33_34(db)
            7 -> migration35_36(db)
            8 -> migration36_37(db)
            9 -> migration37_38(db)
            10 -> migration38_39(db)
            11 -> migration43_44(db)
            else -> migrationAllFromTo(db)
        }
    }

    /**
     * Removes every row from both tables but leaves their schema unchanged. state_of_connect is
     * cleared first, then data_of_widget.
     */
    private fun migrationAllFromTo(db: SqliteDatabase) {
        db.execSQL("DELETE FROM state_of_connect")
        db.execSQL("DELETE FROM data_of_widget")
    }

    private fun migration12_13(db: SqliteDatabase) {
        AppLogger.d("migrate MIGRATION_12_13")
        // SQLite only allows adding a NOT NULL column when it has a non-null default, so every
        // existing row gets processing = 0.
        db.execSQL("ALTER TABLE state_of_connect ADD COLUMN processing INTEGER NOT NULL DEFAULT 0")
    }

    private fun migration16_17(db: SqliteDatabase) {
        AppLogger.d("migrate MIGRATION_16_17")
        // Deletes all connection state rows and changes no schema.
        db.execSQL("DELETE FROM state_of_connect")
    }

    private fun migration17_18(db: SqliteDatabase) {
        AppLogger.d("migrate MIGRATION_17_18")
        // Existing rows get widget_id 0. Step 3 later copies this column into widget_property_id.
        db.execSQL("ALTER TABLE data_of_widget ADD COLUMN widget_id INTEGER NOT NULL DEFAULT 0")
    }

    /**
     * Splits widget into a slim widget table and a widget_property table. It then renames
     * widget_id to widget_property_id in data_of_widget, notification_execution_conditions and
     * scene_action by building a copy, dropping the original and renaming the copy. Finally it
     * drops widget_type and widget_old. Every statement from BEGIN to COMMIT runs in this exact
     * order, because each copy reads tables that later statements drop.
     */
    private fun migration22_23(db: SqliteDatabase) {
        AppLogger.d("migrate MIGRATION_22_23")
        // Открываем транзакцию. Это позволит сохранить базу в консистентном состоянии если миграция прервется в процессе
        db.execSQL("BEGIN TRANSACTION;")
        // Удаляем данные, зависящие от виджетов
        db.execSQL("DELETE FROM state_of_connect")
        // Both tables are emptied before their schemas change, so the data_of_widget copy further
        // down moves no rows.
        db.execSQL("DELETE FROM data_of_widget")
        // Отключаем проверку внешних ключей на время переноса таблиц
        db.execSQL("PRAGMA foreign_keys = OFF;")

        // The old rows stay readable as widget_old for the copies below, while the new table takes
        // the name widget.
        db.execSQL("ALTER TABLE widget RENAME TO widget_old;")

        AppLogger.d("create widget")
        // создаем новую таблицу widget. Она будет особая, в ней убрана значительная часть полей, остальные переедут в widget_property
        db.execSQL("CREATE TABLE IF NOT EXISTS widget (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`group_id`) REFERENCES `widget_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );")
        // Deleting a broker or a widget cascades to its properties, but deleting a sub does not
        // (NO ACTION). Defaults such as max_value 100 or json_path '' apply only to later inserts,
        // since the copy below sets every column.
        db.execSQL("CREATE TABLE IF NOT EXISTS widget_property (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widget_id` INTEGER NOT NULL, `broker_id` INTEGER NOT NULL, `external_broker_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `icon` TEXT NOT NULL, `sub_id` INTEGER NOT NULL, `sub_command_id` INTEGER NOT NULL, `command_sub_enabled` INTEGER NOT NULL DEFAULT 1, `parse_state_on` TEXT NOT NULL, `parse_state_off` TEXT NOT NULL, `name` TEXT NOT NULL, `qos` TEXT NOT NULL, `retained` INTEGER NOT NULL DEFAULT 0, `time_out_command` INTEGER NOT NULL, `json_path_on` INTEGER NOT NULL DEFAULT 0, `json_path` TEXT NOT NULL DEFAULT '', `min_value` REAL NOT NULL DEFAULT 0, `max_value` REAL NOT NULL DEFAULT 100, `count_of_zero` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`broker_id`) REFERENCES `broker`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`widget_id`) REFERENCES `widget`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sub_id`) REFERENCES `sub`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_widget_property_id` ON `widget_property` (`id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_widget_property_broker_id` ON `widget_property` (`broker_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_widget_property_external_broker_id` ON `widget_property` (`external_broker_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_widget_property_sub_id` ON `widget_property` (`sub_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_widget_property_widget_id` ON `widget_property` (`widget_id`)")

        // Only id, group_id and name move to the new widget table, and ids are kept, so group
        // links and property links stay valid.
        AppLogger.d("из таблицы widget_old большая часть полей переезжает в новую таблицу widget_property")

        // переносим в widget только нужные данные
        db.execSQL("INSERT INTO widget(id, group_id, name) SELECT id, group_id, name FROM widget_old;")
        // The insert below gives each old widget one property whose id equals the widget id, which
        // is what lets old widget_id values serve as property ids. Type and icon come from
        // widget_type through an inner JOIN, so a widget whose type_id matches no widget_type row
        // gets no property. qos is fixed to 'QOS2', is_control_sub becomes command_sub_enabled,
        // and time_out_command is multiplied by 1000 (5 becomes 5000).
        AppLogger.d("остатки в widget")

        // переносим остальные данные из старой таблицы widget и из widget_type в новую widget_property
        db.execSQL(
            """INSERT INTO widget_property(
                        id, 
                        widget_id,
                        broker_id, 
                        external_broker_id,
                        type,
                        icon, 
                        sub_id, 
                        sub_command_id,
                        command_sub_enabled,
                        parse_state_on,
                        parse_state_off,
                        name,
                        qos,
                        retained,
                        time_out_command,
                        json_path_on,
                        json_path,
                        min_value,
                        max_value,
                        count_of_zero
                    ) SELECT 
                    w.id, 
                    w.id, 
                    w.broker_id, 
                    w.external_broker_id, 
                    wt.typeOfData, 
                    wt.iconOfWidget, 
                    w.sub_id, 
                    w.sub_command_id, 
                    w.is_control_sub, 
                    w.parse_state_on, 
                    w.parse_state_off, 
                    w.name, 
                    'QOS2', 
                    w.retained, 
                    w.time_out_command * 1000, 
                    w.json_path_on, 
                    w.json_path, 
                    w.min_value, 
                    w.max_value, 
                    w.count_of_zero
                     FROM widget_old as w
                     JOIN widget_type AS wt ON wt.id = w.type_id;
            """
        )

        // переименовываем колонку widget_id в widget_property_id через временную таблицу
        AppLogger.d("ALTER TABLE data_of_widget RENAME COLUMN widget_id TO widget_property_id")
        db.execSQL("CREATE TABLE IF NOT EXISTS data_of_widget_tmp (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sub_id` INTEGER NOT NULL, `state_of_connect_id` INTEGER NOT NULL DEFAULT 0, `data` TEXT NOT NULL, `type_sub` TEXT NOT NULL DEFAULT 'SENT', `time` INTEGER NOT NULL, `broker_id` INTEGER NOT NULL DEFAULT 0, `widget_property_id` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`broker_id`) REFERENCES `broker`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("INSERT INTO data_of_widget_tmp(id, sub_id, state_of_connect_id, data, type_sub, time, broker_id, widget_property_id) SELECT id, sub_id, state_of_connect_id, data, type_sub, time, broker_id, widget_id FROM data_of_widget;")
        // удаляем старую таблицу data_of_widget
        db.execSQL("DROP TABLE data_of_widget;")
        // переименовываем back
        db.execSQL("ALTER TABLE data_of_widget_tmp RENAME TO data_of_widget;")

        // нужно переделать все старые индексы
        AppLogger.d("DROP INDEX index_data_of_widget_time_sub_id")
        // DROP TABLE also removed the old table's indexes, so the renamed table gets its indexes
        // recreated here.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_data_of_widget_time` ON data_of_widget (`time`);")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_data_of_widget_sub_id` ON data_of_widget (`sub_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_data_of_widget_broker_id` ON data_of_widget (`broker_id`);")

        // удаляем старый индекс
        AppLogger.d("DROP INDEX index_sub_id_value;")
        // There is no IF EXISTS, so this statement throws if index_sub_id_value is absent, and the
        // rest of the step does not run.
        db.execSQL("DROP INDEX index_sub_id_value;")

        // These replace the dropped index with separate indexes on the sub table's id and value
        // columns.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sub_id` ON `sub` (`id`);")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sub_value` ON `sub` (`value`);")

        // переименовываем колонку через временную таблицу
        AppLogger.d("ALTER TABLE notification_execution_conditions RENAME COLUMN widget_id TO widget_property_id;")

        // The new foreign key points at widget_property. Copied rows keep their old widget ids,
        // which match property ids created above.
        db.execSQL("CREATE TABLE IF NOT EXISTS notification_execution_conditions_tmp (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widget_property_id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `equals_notification_value` TEXT, `less_notification_value` REAL, `more_notification_value` REAL, FOREIGN KEY(`widget_property_id`) REFERENCES `widget_property`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("INSERT INTO notification_execution_conditions_tmp(id, widget_property_id, enabled, equals_notification_value, less_notification_value, more_notification_value) SELECT id, widget_id, enabled, equals_notification_value, less_notification_value, more_notification_value FROM notification_execution_conditions;")
        // удаляем старую таблицу notification_execution_conditions
        db.execSQL("DROP TABLE notification_execution_conditions;")
        // переименовываем back
        db.execSQL("ALTER TABLE notification_execution_conditions_tmp RENAME TO notification_execution_conditions;")

        // This second rebuild uses SELECT *, which works only because both CREATE statements list
        // the same columns in the same order.
        db.execSQL("ALTER TABLE notification_execution_conditions RENAME TO notification_execution_conditions_old;")
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_execution_conditions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widget_property_id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `equals_notification_value` TEXT, `less_notification_value` REAL, `more_notification_value` REAL, FOREIGN KEY(`widget_property_id`) REFERENCES `widget_property`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("INSERT INTO notification_execution_conditions SELECT * FROM notification_execution_conditions_old;")
        db.execSQL("DROP TABLE notification_execution_conditions_old;")

        // Удаляем старый индекс
        db.execSQL("DROP INDEX index_scene_action_id_scene_id;")

        // The rebuilt scene_action keeps a foreign key only on scene_id, so widget_property_id is
        // not enforced against widget_property.
        AppLogger.d("ALTER TABLE scene_action RENAME COLUMN widget_id TO widget_property_id;")
        // переименовываем колонку через временную таблицу
        db.execSQL("CREATE TABLE IF NOT EXISTS scene_action_tmp (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scene_id` INTEGER NOT NULL, `widget_property_id` INTEGER NOT NULL, `value` TEXT NOT NULL, FOREIGN KEY(`scene_id`) REFERENCES `scene`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("INSERT INTO scene_action_tmp(id, scene_id, widget_property_id, value) SELECT id, scene_id, widget_id, value FROM scene_action;")
        // удаляем старую таблицу scene_action
        db.execSQL("DROP TABLE scene_action;")
        // переименовываем back
        db.execSQL("ALTER TABLE scene_action_tmp RENAME TO scene_action;")

        // Удаляем старый индекс и старые таблицы
        db.execSQL("DROP INDEX index_widget_group_id;")
        // These tables are dropped only after every INSERT ... SELECT that reads them has
        // finished.
        db.execSQL("DROP TABLE IF EXISTS widget_type;")
        db.execSQL("DROP TABLE IF EXISTS widget_old;")
        // Завершаем транзакцию
        db.execSQL("COMMIT;")

        // Foreign key enforcement is switched back on only after the transaction commits.
        db.execSQL("PRAGMA foreign_keys = ON;")

    }

    /**
     * Existing scenes get is_active = 1, so each one starts out active.
     */
    private fun migration25_26(db: SqliteDatabase) {
        AppLogger.d("migrate MIGRATION_25_26")
        // Scene become active/not active
        db.execSQL("ALTER TABLE scene ADD COLUMN is_active INTEGER NOT NULL DEFAULT 1")
    }

    private fun migration31_32(db: SqliteDatabase) {
        AppLogger.d("migrate MIGRATION_31_32")

        // reset icon for text widget property to none
        val icon = Icon2.NONE
        // Both values are put into the SQL through their string form, so the stored type and icon
        // text must match toString() of these constants.
        val type = PropertyType.TEXT
        // Only rows whose type equals the TEXT constant's string are changed. Every other property
        // keeps its icon.
        db.execSQL("UPDATE widget_property SET icon = '${icon}' WHERE type = '$type'")
    }

    /**
     * Gives each widget a position equal to its index in the order the unordered SELECT returns
     * rows.
     */
    private fun migration33_34(db: SqliteDatabase) {
        AppLogger.d("migrate MIGRATION_33_34")

        // Добавляем колонку position
        db.execSQL("ALTER TABLE widget ADD COLUMN position INTEGER NOT NULL DEFAULT 0")

        // Сопоставляем id виджета с его порядковым номером
        val cursor = db.query("SELECT * FROM widget")
        try {
        // If rows come back with ids 7, 2, 9, they get positions 0, 1, 2. When there are zero
        // rows, the loop never runs and nothing is updated.
        val length = cursor.count
        val positionById = HashMap<Long, Int>(length)
        val idIndex = cursor.getColumnIndex("id")
        cursor.moveToFirst()
        for (i in 0 until  length) {
            // If the cursor has no id column, idIndex is -1. The map then stays empty and every
            // widget keeps the default position 0.
            if (idIndex >= 0) {
                positionById[cursor.getLong(idIndex)] = i
                cursor.moveToNext()
            }
        }

        // Заполняем новую колонку позицией
        for (entry in positionById) {
            // Runs one UPDATE per widget. The key and value are numbers, so they are interpolated
            // directly.
            db.execSQL("""
                UPDATE widget
                    SET position = ${entry.value}
                    WHERE id = ${entry.key};
                """)
        }
        } finally {
            // The cursor is closed even when one of the UPDATE statements throws.
            cursor.close()
        }
    }

    private fun migration35_36(db: SqliteDatabase) {
        AppLogger.d("migrate MIGRATION_35_36")

        // create a new column with name raw_topic, if nothing passed write null
        db.execSQL("ALTER TABLE data_of_widget ADD COLUMN raw_topic TEXT DEFAULT NULL")
    }

    private fun migration36_37(db: SqliteDatabase) {
        AppLogger.d("migrate MIGRATION_36_37")

        // create a new column with name parse_state_off_enabled, enabled by default
        db.execSQL("ALTER TABLE widget_property ADD COLUMN parse_state_off_enabled INTEGER NOT NULL DEFAULT 1")
    }

    private fun migration37_38(db: SqliteDatabase) {
        AppLogger.d("migrate MIGRATION_37_38")

        // create a new column with name activate_state, 'ON' by default
        db.execSQL("ALTER TABLE scene_action ADD COLUMN activate_state TEXT NOT NULL DEFAULT 'ON'")
    }

    private fun migration38_39(db: SqliteDatabase) {
        // create a new column with name position, 0 by default
        AppLogger.d("migrate MIGRATION_38_39")

        // Every existing group gets position 0, so all groups start out tied until positions are
        // assigned.
        db.execSQL("ALTER TABLE widget_group ADD COLUMN position INTEGER NOT NULL DEFAULT '0'")
    }

    private fun migration43_44(db: SqliteDatabase) {
        // create a new column with name time_of_data and fill it with the value of time
        AppLogger.d("migrate MIGRATION_43_44")

        // The NOT NULL column needs a default to be added at all. The 0 is only a placeholder that
        // the next statement overwrites.
        db.execSQL("ALTER TABLE data_of_widget ADD COLUMN time_of_data INTEGER NOT NULL DEFAULT 0")
        // Backfills every row from its own time value, so a row with time 1234 gets time_of_data
        // 1234.
        db.execSQL("UPDATE data_of_widget SET time_of_data = time")

    }
}
