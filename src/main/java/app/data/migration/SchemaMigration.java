/*
 * Holds numbered schema-upgrade steps for an Android SQLite database. Each instance carries a step
 * number in version, and a(db) switches on that number to run the step's statements. Each
 * statement that changes schema or data goes to db.g, and the one lookup query goes to db.m. The
 * superclass constructor gets a start and end version, either given directly or, with the
 * one-argument constructor, worked out by startVersionOf as a one-version step. Most steps either
 * append columns with ALTER TABLE or rebuild a table: create a _new_ copy, copy rows across, drop
 * the original, rename the copy and recreate its indexes. Inside each helper the statements must
 * run in the order written.
 */
package app.data.migration;

import app.logging.AppLogger;

import android.database.Cursor;

public final class SchemaMigration extends k2.a_2 {
    /** Selects which migration step {@link #a} runs. */
    public final int version;

    /**
     * The start and end versions go straight to the superclass, while version picks the case in a
     * on its own, so nothing here ties the two together. To match what the one-argument form
     * builds for step 19, a caller would pass (41, 42, 19).
     */
    public SchemaMigration(int startVersion, int endVersion, int version) {
        super(startVersion, endVersion);
        this.version = version;
    }

    public SchemaMigration(int number) {
        // Builds a one-version range from the step number. For example, new SchemaMigration(22)
        // passes (45, 46) and sets version to 22, so a runs check_22. startVersionOf is a plain
        // switch, so calling it twice gives the same value both times.
        super(SchemaMigration.startVersionOf(number), SchemaMigration.startVersionOf(number) + 1);
        // The same number picks both the version range and the case in a, so range and step always
        // agree for objects built this way.
        this.version = number;
    }

    // Start version of the steps built from their number alone; each goes up by one version.
    private static int startVersionOf(int number) {
        // Only 19, 4, 5, 22 and 20 have their own start version. Every other number, including 0
        // and negatives, falls to default and gets 13, so any two such numbers built with the
        // one-argument constructor share the range 13→14.
        switch (number) {
            case 19:
                // Step 19 becomes 41→42, which matches the AutoMigration42 message that check_19
                // logs.
                return 41;
            case 4:
                // Step 4 becomes 19→20; in a, that case adds scene.group_id and fills it.
                return 19;
            case 5:
                // Step 5 becomes 20→21; in a, that case only refills scene.group_id and adds no
                // column.
                return 20;
            case 22:
                // Step 22 becomes 45→46, which matches the AutoMigration46 message logged by
                // check_22.
                return 45;
            case 20:
                // Step 20 becomes 42→43, which matches the AutoMigration43 message logged by
                // check_20.
                return  42;
            default:
                 // Fallback for all numbers not listed above. For example, 7 gives the range
                 // 13→14.
                 return 13;

        }
    }

    private final void onOpen(final q2.b_2 db){

    }

    @Override
    public final void a(q2.b_2 db){
        // Numbers 0 through 28 have their own case; any other value reaches default.
        switch (version){
            case 0:
                // Largest step: it rebuilds eleven tables and then empties state_of_connect.
                check_0(db);
                return;
            case 1:
                // SQLite only lets ADD COLUMN add a NOT NULL column that has a non-null default,
                // so each added column carries one. Existing widgets then read min_value 0,
                // max_value 100 and count_of_zero 0.
                db.g("ALTER TABLE `widget` ADD COLUMN `min_value` REAL NOT NULL DEFAULT 0");
                db.g("ALTER TABLE `widget` ADD COLUMN `max_value` REAL NOT NULL DEFAULT 100");
                db.g("ALTER TABLE `widget` ADD COLUMN `count_of_zero` INTEGER NOT NULL DEFAULT 0");
                return;
            case 2:
                check_2(db);
                return;
            case 3:
                check_3(db);
                return;
            case 4:
                // The column has to exist before the UPDATE below can fill it; until then every
                // existing scene reads group_id 0.
                db.g("ALTER TABLE `scene` ADD COLUMN `group_id` INTEGER NOT NULL DEFAULT 0");
                // min() over widget_group gives exactly one row even when the table is empty; in
                // that case the group_id value is NULL.
                String query = "SELECT min(id) as group_id FROM widget_group";
                // try-with-resources closes the cursor even if the UPDATE inside throws.
                try (Cursor cursor = db.m(query);){
                    // The aggregate always returns a single row, so moveToFirst places the cursor
                    // on it.
                    cursor.moveToFirst();
                    // Every scene row gets the same value, the lowest widget_group id: with group
                    // ids 3, 7 and 9, all scenes get group_id 3. The long is joined into the SQL
                    // text rather than bound as a parameter.
                    db.g("UPDATE scene SET group_id = " + cursor.getLong(cursor.getColumnIndex("group_id")));
                }
                return;
            case 5:
                // Reuses the query variable declared in case 4, which is in scope because all
                // switch cases share one block. This step only repeats the fill, so scene.group_id
                // must already exist or the UPDATE fails.
                query = "SELECT min(id) as group_id FROM widget_group";
                try (Cursor cursor = db.m(query);){
                    cursor.moveToFirst();
                    db.g("UPDATE scene SET group_id = " + cursor.getLong(cursor.getColumnIndex("group_id")));
                }
                return;
            case 6:
                check_6(db);
                return;
            case 7:
                check_7(db);
                return;
            case 8:
                // Existing widgets take the default 1 for is_active.
                db.g("ALTER TABLE `widget` ADD COLUMN `is_active` INTEGER NOT NULL DEFAULT 1");
                return;
            case 9:
                check_9(db);
                return;
            case 10:
                return;
            case 11:
                check_11(db);
                return;
            case 12:
                // Existing widget properties take the default 1 for is_active.
                db.g("ALTER TABLE `widget_property` ADD COLUMN `is_active` INTEGER NOT NULL DEFAULT 1");
                return;
            case 13:
                // The new column is nullable, so existing condition rows read NULL; step 15 and
                // step 18 later read this column in their copies.
                db.g("ALTER TABLE `notification_execution_conditions` ADD COLUMN `not_equals_notification_value` TEXT DEFAULT NULL");
                return;
            case 14:
                check_14(db);
                return;
            case 15:
                check_15(db);
                return;
            case 16:
                // IF NOT EXISTS means running this again leaves an existing settings table as it
                // is. settingKey is the primary key, so each key holds one value.
                db.g("CREATE TABLE IF NOT EXISTS `settings` (`settingKey` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`settingKey`))");
                return;
            case 17:
                check_17(db);
                return;
            case 18:
                check_18(db);
                return;
            case 19:
                check_19(db);
                return;
            case 20:
                check_20(db);
                return;
            case 21:
                check_21(db);
                return;
            case 22:
                check_22(db);
                return;
            case 23:
                check_23(db);
                return;
            case 24:
                check_24(db);
                return;
            case 25:
                check_25(db);
                return;
            case 26:
                check_26(db);
                return;
            case 27:
                check_27(db);
                return;
            case 28:
                check_28(db);
                return;
            default:
                // Any version outside 0–28 ends up here and logs this fixed message.
                AppLogger.logger.info("migrate MIGRATION_11_12");
                // Existing brokers get auto_connect 1. If the column already exists, SQLite
                // refuses to add it again and the statement fails.
                db.g("ALTER TABLE broker ADD COLUMN auto_connect INTEGER NOT NULL DEFAULT 1");
                return;
        }
    }

    /**
     * Applies the create-copy-drop-rename pattern to eleven tables in a row. Each INSERT names its
     * columns on both sides, so a column left out of the SELECT takes its new default, and a
     * renamed column is matched by position.
     */
    private void check_0(q2.b_2 db) {
        // The new widget foreign keys cascade deletes from widget_group and broker, while the keys
        // to widget_type and sub use NO ACTION.
        db.g("CREATE TABLE IF NOT EXISTS `_new_widget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type_id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `broker_id` INTEGER NOT NULL, `external_broker_id` INTEGER NOT NULL, `sub_id` INTEGER NOT NULL, `sub_command_id` INTEGER NOT NULL, `is_control_sub` INTEGER NOT NULL DEFAULT 1, `parse_state_on` TEXT NOT NULL, `parse_state_off` TEXT NOT NULL, `update_state_now` INTEGER NOT NULL, `time_out_command` INTEGER NOT NULL, `name` TEXT NOT NULL, `qos` INTEGER NOT NULL, `json_path_on` INTEGER NOT NULL DEFAULT 0, `json_path` TEXT NOT NULL DEFAULT '', FOREIGN KEY(`type_id`) REFERENCES `widget_type`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`group_id`) REFERENCES `widget_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`broker_id`) REFERENCES `broker`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sub_id`) REFERENCES `sub`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The copy must come before the DROP because the SELECT reads the old table. That table
        // therefore needs every listed column, including json_path and is_control_sub, which step
        // 26 and step 28 add.
        db.g("INSERT INTO `_new_widget` (`id`,`type_id`,`group_id`,`broker_id`,`external_broker_id`,`sub_id`,`sub_command_id`,`is_control_sub`,`parse_state_on`,`parse_state_off`,`update_state_now`,`time_out_command`,`name`,`qos`,`json_path_on`,`json_path`) SELECT `id`,`type_id`,`group_id`,`broker_id`,`external_broker_id`,`sub_id`,`sub_command_id`,`is_control_sub`,`parse_state_on`,`parse_state_off`,`update_state_now`,`time_out_command`,`name`,`qos`,`json_path_on`,`json_path` FROM `widget`");
        // Dropping the old table frees the name widget for the rename. SQLite removes a table's
        // indexes along with it, which is why the index is created again after the rename.
        db.g("DROP TABLE `widget`");
        db.g("ALTER TABLE `_new_widget` RENAME TO `widget`");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_id_group_id_broker_id` ON `widget` (`id`, `group_id`, `broker_id`)");
        // h6.a_2.A is called with the table name after every rebuilt table in this class whose new
        // definition declares a FOREIGN KEY. widget_group, widget_type and broker below declare
        // none and get no such call.
        h6.a_2.A(db,"widget");
        // The widget_group copy keeps only id and name; any other column in the old table is
        // dropped.
        db.g("CREATE TABLE IF NOT EXISTS `_new_widget_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        db.g("INSERT INTO `_new_widget_group` (`id`,`name`) SELECT `id`,`name` FROM `widget_group`");
        db.g("DROP TABLE `widget_group`");
        db.g("ALTER TABLE `_new_widget_group` RENAME TO `widget_group`");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_group_id` ON `widget_group` (`id`)");
        // widget_type keeps id, name, typeOfData and iconOfWidget, in their original mixed case.
        db.g("CREATE TABLE IF NOT EXISTS `_new_widget_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `typeOfData` TEXT NOT NULL, `iconOfWidget` TEXT NOT NULL)");
        db.g("INSERT INTO `_new_widget_type` (`id`,`name`,`typeOfData`,`iconOfWidget`) SELECT `id`,`name`,`typeOfData`,`iconOfWidget` FROM `widget_type`");
        db.g("DROP TABLE `widget_type`");
        db.g("ALTER TABLE `_new_widget_type` RENAME TO `widget_type`");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_type_id` ON `widget_type` (`id`)");
        db.g("CREATE TABLE IF NOT EXISTS `_new_broker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `client_id` TEXT NOT NULL, `protocol` TEXT NOT NULL, `self_signed_cert` INTEGER NOT NULL DEFAULT 0, `url` TEXT NOT NULL, `auth` INTEGER NOT NULL, `port` INTEGER NOT NULL, `name` TEXT NOT NULL, `login` TEXT NOT NULL, `pass` TEXT NOT NULL, `auto_connect` INTEGER NOT NULL DEFAULT 1)");
        // The SELECT reads self_signed_cert and auto_connect, so step 27 and the default case, the
        // only places here that add those columns, must already have run on broker.
        db.g("INSERT INTO `_new_broker` (`id`,`client_id`,`protocol`,`self_signed_cert`,`url`,`auth`,`port`,`name`,`login`,`pass`,`auto_connect`) SELECT `id`,`client_id`,`protocol`,`self_signed_cert`,`url`,`auth`,`port`,`name`,`login`,`pass`,`auto_connect` FROM `broker`");
        db.g("DROP TABLE `broker`");
        db.g("ALTER TABLE `_new_broker` RENAME TO `broker`");
        db.g("CREATE INDEX IF NOT EXISTS `index_broker_id` ON `broker` (`id`)");
        db.g("CREATE TABLE IF NOT EXISTS `_new_data_of_widget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sub_id` INTEGER NOT NULL, `state_of_connect_id` INTEGER NOT NULL DEFAULT 0, `data` TEXT NOT NULL, `type_sub` TEXT NOT NULL DEFAULT 'SENT', `time` INTEGER NOT NULL, `broker_id` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`broker_id`) REFERENCES `broker`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Renames by position: data_sub_id becomes sub_id and typeSub becomes type_sub. type_sub
        // has the default 'SENT', but every copied row brings its own value.
        db.g("INSERT INTO `_new_data_of_widget` (`id`,`sub_id`,`state_of_connect_id`,`data`,`type_sub`,`time`,`broker_id`) SELECT `id`,`data_sub_id`,`state_of_connect_id`,`data`,`typeSub`,`time`,`broker_id` FROM `data_of_widget`");
        db.g("DROP TABLE `data_of_widget`");
        db.g("ALTER TABLE `_new_data_of_widget` RENAME TO `data_of_widget`");
        // The composite index on (time, sub_id) also serves lookups by time alone, because time is
        // its leading column.
        db.g("CREATE INDEX IF NOT EXISTS `index_data_of_widget_time_sub_id` ON `data_of_widget` (`time`, `sub_id`)");
        h6.a_2.A(db,"data_of_widget");
        db.g("CREATE TABLE IF NOT EXISTS `_new_state_of_connect` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `broker_id` INTEGER NOT NULL, `processing` INTEGER NOT NULL DEFAULT 0, `is_connected` INTEGER NOT NULL, `time` INTEGER NOT NULL DEFAULT 0, `cause` TEXT, FOREIGN KEY(`broker_id`) REFERENCES `broker`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // time is not in the column list, so each copied row gets the default 0; the DELETE at the
        // end of this step removes these rows anyway.
        db.g("INSERT INTO `_new_state_of_connect` (`id`,`broker_id`,`processing`,`is_connected`,`cause`) SELECT `id`,`broker_id`,`processing`,`is_connected`,`cause` FROM `state_of_connect`");
        db.g("DROP TABLE `state_of_connect`");
        db.g("ALTER TABLE `_new_state_of_connect` RENAME TO `state_of_connect`");
        db.g("CREATE INDEX IF NOT EXISTS `index_state_of_connect_broker_id_time` ON `state_of_connect` (`broker_id`, `time`)");
        h6.a_2.A(db,"state_of_connect");
        // Conditions still hang off widget_id here, with cascading delete from widget.
        db.g("CREATE TABLE IF NOT EXISTS `_new_notification_execution_conditions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widget_id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `equals_notification_value` TEXT, `less_notification_value` REAL, `more_notification_value` REAL, FOREIGN KEY(`widget_id`) REFERENCES `widget`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Lowercases the three value columns by position: equals_Notification_Value becomes
        // equals_notification_value, and the same for less and more.
        db.g("INSERT INTO `_new_notification_execution_conditions` (`id`,`widget_id`,`enabled`,`equals_notification_value`,`less_notification_value`,`more_notification_value`) SELECT `id`,`widget_id`,`enabled`,`equals_Notification_Value`,`less_Notification_Value`,`more_Notification_Value` FROM `notification_execution_conditions`");
        db.g("DROP TABLE `notification_execution_conditions`");
        db.g("ALTER TABLE `_new_notification_execution_conditions` RENAME TO `notification_execution_conditions`");
        db.g("CREATE INDEX IF NOT EXISTS `index_notification_execution_conditions_id_widget_id` ON `notification_execution_conditions` (`id`, `widget_id`)");
        h6.a_2.A(db,"notification_execution_conditions");
        // The four notification_by_* rebuilds that follow keep their columns unchanged and index
        // (id, execution_conditions_id). Each child cascades on deletion of its condition row.
        db.g("CREATE TABLE IF NOT EXISTS `_new_notification_by_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `execution_conditions_id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `enabled` INTEGER NOT NULL, FOREIGN KEY(`execution_conditions_id`) REFERENCES `notification_execution_conditions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("INSERT INTO `_new_notification_by_action` (`id`,`execution_conditions_id`,`uri`,`enabled`) SELECT `id`,`execution_conditions_id`,`uri`,`enabled` FROM `notification_by_action`");
        db.g("DROP TABLE `notification_by_action`");
        db.g("ALTER TABLE `_new_notification_by_action` RENAME TO `notification_by_action`");
        db.g("CREATE INDEX IF NOT EXISTS `index_notification_by_action_id_execution_conditions_id` ON `notification_by_action` (`id`, `execution_conditions_id`)");
        h6.a_2.A(db,"notification_by_action");
        db.g("CREATE TABLE IF NOT EXISTS `_new_notification_by_blink` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `execution_conditions_id` INTEGER NOT NULL, `color` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, FOREIGN KEY(`execution_conditions_id`) REFERENCES `notification_execution_conditions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("INSERT INTO `_new_notification_by_blink` (`id`,`execution_conditions_id`,`color`,`enabled`) SELECT `id`,`execution_conditions_id`,`color`,`enabled` FROM `notification_by_blink`");
        db.g("DROP TABLE `notification_by_blink`");
        db.g("ALTER TABLE `_new_notification_by_blink` RENAME TO `notification_by_blink`");
        db.g("CREATE INDEX IF NOT EXISTS `index_notification_by_blink_id_execution_conditions_id` ON `notification_by_blink` (`id`, `execution_conditions_id`)");
        h6.a_2.A(db,"notification_by_blink");
        db.g("CREATE TABLE IF NOT EXISTS `_new_notification_by_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `execution_conditions_id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, FOREIGN KEY(`execution_conditions_id`) REFERENCES `notification_execution_conditions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("INSERT INTO `_new_notification_by_event` (`id`,`execution_conditions_id`,`enabled`) SELECT `id`,`execution_conditions_id`,`enabled` FROM `notification_by_event`");
        db.g("DROP TABLE `notification_by_event`");
        db.g("ALTER TABLE `_new_notification_by_event` RENAME TO `notification_by_event`");
        db.g("CREATE INDEX IF NOT EXISTS `index_notification_by_event_id_execution_conditions_id` ON `notification_by_event` (`id`, `execution_conditions_id`)");
        h6.a_2.A(db,"notification_by_event");
        db.g("CREATE TABLE IF NOT EXISTS `_new_notification_by_sound` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `execution_conditions_id` INTEGER NOT NULL, `sound_path` TEXT NOT NULL, `enabled` INTEGER NOT NULL, FOREIGN KEY(`execution_conditions_id`) REFERENCES `notification_execution_conditions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("INSERT INTO `_new_notification_by_sound` (`id`,`execution_conditions_id`,`sound_path`,`enabled`) SELECT `id`,`execution_conditions_id`,`sound_path`,`enabled` FROM `notification_by_sound`");
        db.g("DROP TABLE `notification_by_sound`");
        db.g("ALTER TABLE `_new_notification_by_sound` RENAME TO `notification_by_sound`");
        db.g("CREATE INDEX IF NOT EXISTS `index_notification_by_sound_id_execution_conditions_id` ON `notification_by_sound` (`id`, `execution_conditions_id`)");
        h6.a_2.A(db,"notification_by_sound");
        // Logs that the step finished its rebuilds before clearing connection states.
        AppLogger.logger.info("migrate AutoMigration14");
        // Deletes every row of state_of_connect, so the table always leaves this step empty,
        // whatever the copy above put into it.
        db.g("DELETE FROM state_of_connect");
    }

    private void check_2(q2.b_2 db) {
        // Adds retained with default 0. Its foreign keys cover group_id, broker_id and sub_id
        // only, with no key on type_id.
        db.g("CREATE TABLE IF NOT EXISTS `_new_widget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type_id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `broker_id` INTEGER NOT NULL, `external_broker_id` INTEGER NOT NULL, `sub_id` INTEGER NOT NULL, `sub_command_id` INTEGER NOT NULL, `is_control_sub` INTEGER NOT NULL DEFAULT 1, `parse_state_on` TEXT NOT NULL, `parse_state_off` TEXT NOT NULL, `update_state_now` INTEGER NOT NULL, `time_out_command` INTEGER NOT NULL, `name` TEXT NOT NULL, `qos` INTEGER NOT NULL, `retained` INTEGER NOT NULL DEFAULT 0, `json_path_on` INTEGER NOT NULL DEFAULT 0, `json_path` TEXT NOT NULL DEFAULT '', `min_value` REAL NOT NULL DEFAULT 0, `max_value` REAL NOT NULL DEFAULT 100, `count_of_zero` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`group_id`) REFERENCES `widget_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`broker_id`) REFERENCES `broker`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sub_id`) REFERENCES `sub`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // retained is not in either column list, so every existing widget gets 0. The SELECT reads
        // min_value, max_value and count_of_zero, so step 1, which adds them, must already have
        // run.
        db.g("INSERT INTO `_new_widget` (`id`,`type_id`,`group_id`,`broker_id`,`external_broker_id`,`sub_id`,`sub_command_id`,`is_control_sub`,`parse_state_on`,`parse_state_off`,`update_state_now`,`time_out_command`,`name`,`qos`,`json_path_on`,`json_path`,`min_value`,`max_value`,`count_of_zero`) SELECT `id`,`type_id`,`group_id`,`broker_id`,`external_broker_id`,`sub_id`,`sub_command_id`,`is_control_sub`,`parse_state_on`,`parse_state_off`,`update_state_now`,`time_out_command`,`name`,`qos`,`json_path_on`,`json_path`,`min_value`,`max_value`,`count_of_zero` FROM `widget`");
        db.g("DROP TABLE `widget`");
        db.g("ALTER TABLE `_new_widget` RENAME TO `widget`");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_id_group_id_broker_id` ON `widget` (`id`, `group_id`, `broker_id`)");
        h6.a_2.A(db, "widget");
    }

    private void check_3(q2.b_2 db) {
        // Creates scene and scene_action from scratch; IF NOT EXISTS makes a second run leave
        // existing tables alone.
        db.g("CREATE TABLE IF NOT EXISTS `scene` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `enabled_icon` TEXT NOT NULL, `disabled_icon` TEXT NOT NULL, `argb_enabled_color` INTEGER NOT NULL, `argb_disabled_color` INTEGER NOT NULL)");
        db.g("CREATE INDEX IF NOT EXISTS `index_scene_id` ON `scene` (`id`)");
        // scene_action cascades when its scene is deleted; widget_id here has no foreign key.
        db.g("CREATE TABLE IF NOT EXISTS `scene_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scene_id` INTEGER NOT NULL, `widget_id` INTEGER NOT NULL, `value` TEXT NOT NULL, FOREIGN KEY(`scene_id`) REFERENCES `scene`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("CREATE INDEX IF NOT EXISTS `index_scene_action_id_scene_id` ON `scene_action` (`id`, `scene_id`)");
    }

    private void check_6(q2.b_2 db) {
        // Rebuilds scene to add a cascading foreign key from group_id into widget_group.
        db.g("CREATE TABLE IF NOT EXISTS `_new_scene` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `enabled_icon` TEXT NOT NULL, `disabled_icon` TEXT NOT NULL, `argb_enabled_color` INTEGER NOT NULL, `argb_disabled_color` INTEGER NOT NULL, `group_id` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`group_id`) REFERENCES `widget_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The SELECT reads group_id, so step 4, which adds that column to scene, must come first.
        db.g("INSERT INTO `_new_scene` (`id`,`name`,`enabled_icon`,`disabled_icon`,`argb_enabled_color`,`argb_disabled_color`,`group_id`) SELECT `id`,`name`,`enabled_icon`,`disabled_icon`,`argb_enabled_color`,`argb_disabled_color`,`group_id` FROM `scene`");
        db.g("DROP TABLE `scene`");
        db.g("ALTER TABLE `_new_scene` RENAME TO `scene`");
        db.g("CREATE INDEX IF NOT EXISTS `index_scene_id` ON `scene` (`id`)");
        h6.a_2.A(db,"scene");
    }

    private void check_7(q2.b_2 db) {
        // Cuts widget down to id, group_id and name. Copying only these three columns is what
        // drops the rest of the old widget columns.
        db.g("CREATE TABLE IF NOT EXISTS `_new_widget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`group_id`) REFERENCES `widget_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("INSERT INTO `_new_widget` (`id`,`group_id`,`name`) SELECT `id`,`group_id`,`name` FROM `widget`");
        db.g("DROP TABLE `widget`");
        db.g("ALTER TABLE `_new_widget` RENAME TO `widget`");
        // Indexes widget on group_id alone rather than on the (id, group_id, broker_id) composite
        // built in step 0.
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_group_id` ON `widget` (`group_id`)");
        h6.a_2.A(db, "widget");
        // Conditions now point at widget_property with cascading delete. The SELECT names
        // widget_property_id, so the old table must already have that column or the INSERT fails.
        db.g("CREATE TABLE IF NOT EXISTS `_new_notification_execution_conditions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widget_property_id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `equals_notification_value` TEXT, `less_notification_value` REAL, `more_notification_value` REAL, FOREIGN KEY(`widget_property_id`) REFERENCES `widget_property`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("INSERT INTO `_new_notification_execution_conditions` (`id`,`widget_property_id`,`enabled`,`equals_notification_value`,`less_notification_value`,`more_notification_value`) SELECT `id`,`widget_property_id`,`enabled`,`equals_notification_value`,`less_notification_value`,`more_notification_value` FROM `notification_execution_conditions`");
        db.g("DROP TABLE `notification_execution_conditions`");
        db.g("ALTER TABLE `_new_notification_execution_conditions` RENAME TO `notification_execution_conditions`");
        db.g("CREATE INDEX IF NOT EXISTS `index_notification_execution_conditions_widget_property_id` ON `notification_execution_conditions` (`widget_property_id`)");
        h6.a_2.A(db, "notification_execution_conditions");
        db.g("CREATE TABLE IF NOT EXISTS `_new_notification_by_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `execution_conditions_id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `enabled` INTEGER NOT NULL, FOREIGN KEY(`execution_conditions_id`) REFERENCES `notification_execution_conditions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("INSERT INTO `_new_notification_by_action` (`id`,`execution_conditions_id`,`uri`,`enabled`) SELECT `id`,`execution_conditions_id`,`uri`,`enabled` FROM `notification_by_action`");
        db.g("DROP TABLE `notification_by_action`");
        db.g("ALTER TABLE `_new_notification_by_action` RENAME TO `notification_by_action`");
        // From here on, each notification child table is indexed on execution_conditions_id alone
        // instead of pairing it with id.
        db.g("CREATE INDEX IF NOT EXISTS `index_notification_by_action_execution_conditions_id` ON `notification_by_action` (`execution_conditions_id`)");
        h6.a_2.A(db, "notification_by_action");
        db.g("CREATE TABLE IF NOT EXISTS `_new_notification_by_blink` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `execution_conditions_id` INTEGER NOT NULL, `color` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, FOREIGN KEY(`execution_conditions_id`) REFERENCES `notification_execution_conditions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("INSERT INTO `_new_notification_by_blink` (`id`,`execution_conditions_id`,`color`,`enabled`) SELECT `id`,`execution_conditions_id`,`color`,`enabled` FROM `notification_by_blink`");
        db.g("DROP TABLE `notification_by_blink`");
        db.g("ALTER TABLE `_new_notification_by_blink` RENAME TO `notification_by_blink`");
        db.g("CREATE INDEX IF NOT EXISTS `index_notification_by_blink_execution_conditions_id` ON `notification_by_blink` (`execution_conditions_id`)");
        h6.a_2.A(db, "notification_by_blink");
        db.g("CREATE TABLE IF NOT EXISTS `_new_notification_by_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `execution_conditions_id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, FOREIGN KEY(`execution_conditions_id`) REFERENCES `notification_execution_conditions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("INSERT INTO `_new_notification_by_event` (`id`,`execution_conditions_id`,`enabled`) SELECT `id`,`execution_conditions_id`,`enabled` FROM `notification_by_event`");
        db.g("DROP TABLE `notification_by_event`");
        db.g("ALTER TABLE `_new_notification_by_event` RENAME TO `notification_by_event`");
        db.g("CREATE INDEX IF NOT EXISTS `index_notification_by_event_execution_conditions_id` ON `notification_by_event` (`execution_conditions_id`)");
        h6.a_2.A(db, "notification_by_event");
        db.g("CREATE TABLE IF NOT EXISTS `_new_notification_by_sound` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `execution_conditions_id` INTEGER NOT NULL, `sound_path` TEXT NOT NULL, `enabled` INTEGER NOT NULL, FOREIGN KEY(`execution_conditions_id`) REFERENCES `notification_execution_conditions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("INSERT INTO `_new_notification_by_sound` (`id`,`execution_conditions_id`,`sound_path`,`enabled`) SELECT `id`,`execution_conditions_id`,`sound_path`,`enabled` FROM `notification_by_sound`");
        db.g("DROP TABLE `notification_by_sound`");
        db.g("ALTER TABLE `_new_notification_by_sound` RENAME TO `notification_by_sound`");
        db.g("CREATE INDEX IF NOT EXISTS `index_notification_by_sound_execution_conditions_id` ON `notification_by_sound` (`execution_conditions_id`)");
        h6.a_2.A(db, "notification_by_sound");
        // scene is rebuilt with the same columns as in step 6, but its index moves from id to
        // group_id.
        db.g("CREATE TABLE IF NOT EXISTS `_new_scene` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `enabled_icon` TEXT NOT NULL, `disabled_icon` TEXT NOT NULL, `argb_enabled_color` INTEGER NOT NULL, `argb_disabled_color` INTEGER NOT NULL, `group_id` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`group_id`) REFERENCES `widget_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("INSERT INTO `_new_scene` (`id`,`name`,`enabled_icon`,`disabled_icon`,`argb_enabled_color`,`argb_disabled_color`,`group_id`) SELECT `id`,`name`,`enabled_icon`,`disabled_icon`,`argb_enabled_color`,`argb_disabled_color`,`group_id` FROM `scene`");
        db.g("DROP TABLE `scene`");
        db.g("ALTER TABLE `_new_scene` RENAME TO `scene`");
        db.g("CREATE INDEX IF NOT EXISTS `index_scene_group_id` ON `scene` (`group_id`)");
        h6.a_2.A(db, "scene");
        // scene_action switches from widget_id to widget_property_id, read from the old table
        // under that name. Only the scene key is declared here; step 11 rebuilds the table to add
        // a key on widget_property_id.
        db.g("CREATE TABLE IF NOT EXISTS `_new_scene_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scene_id` INTEGER NOT NULL, `widget_property_id` INTEGER NOT NULL, `value` TEXT NOT NULL, FOREIGN KEY(`scene_id`) REFERENCES `scene`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("INSERT INTO `_new_scene_action` (`id`,`scene_id`,`widget_property_id`,`value`) SELECT `id`,`scene_id`,`widget_property_id`,`value` FROM `scene_action`");
        db.g("DROP TABLE `scene_action`");
        db.g("ALTER TABLE `_new_scene_action` RENAME TO `scene_action`");
        db.g("CREATE INDEX IF NOT EXISTS `index_scene_action_scene_id` ON `scene_action` (`scene_id`)");
        // Two single-column indexes, one for each reference in scene_action.
        db.g("CREATE INDEX IF NOT EXISTS `index_scene_action_widget_property_id` ON `scene_action` (`widget_property_id`)");
        h6.a_2.A(db, "scene_action");
    }

    private void check_28(q2.b_2 db) {
        // Existing widgets get is_control_sub 1. check_0 copies this column out of widget, so this
        // step must run before step 0.
        db.g("ALTER TABLE widget ADD COLUMN is_control_sub INTEGER NOT NULL DEFAULT 1");
    }

    private void check_27(q2.b_2 db) {
        // Existing brokers get self_signed_cert 0.
        db.g("ALTER TABLE `broker` ADD COLUMN `self_signed_cert` INTEGER NOT NULL DEFAULT 0");
        // Creates the condition table with mixed-case value column names, which check_0 later
        // copies into lowercase names by position.
        db.g("CREATE TABLE IF NOT EXISTS `notification_execution_conditions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widget_id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `equals_Notification_Value` TEXT, `less_Notification_Value` REAL, `more_Notification_Value` REAL, FOREIGN KEY(`widget_id`) REFERENCES `widget`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("CREATE INDEX IF NOT EXISTS `index_notification_execution_conditions_id` ON `notification_execution_conditions` (`id`)");
        // Each of the four child tables created below cascades on deletion of its condition row
        // and is indexed on id only.
        db.g("CREATE TABLE IF NOT EXISTS `notification_by_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `execution_conditions_id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `enabled` INTEGER NOT NULL, FOREIGN KEY(`execution_conditions_id`) REFERENCES `notification_execution_conditions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("CREATE INDEX IF NOT EXISTS `index_notification_by_action_id` ON `notification_by_action` (`id`)");
        db.g("CREATE TABLE IF NOT EXISTS `notification_by_blink` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `execution_conditions_id` INTEGER NOT NULL, `color` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, FOREIGN KEY(`execution_conditions_id`) REFERENCES `notification_execution_conditions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("CREATE INDEX IF NOT EXISTS `index_notification_by_blink_id` ON `notification_by_blink` (`id`)");
        db.g("CREATE TABLE IF NOT EXISTS `notification_by_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `execution_conditions_id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, FOREIGN KEY(`execution_conditions_id`) REFERENCES `notification_execution_conditions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("CREATE INDEX IF NOT EXISTS `index_notification_by_event_id` ON `notification_by_event` (`id`)");
        db.g("CREATE TABLE IF NOT EXISTS `notification_by_sound` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `execution_conditions_id` INTEGER NOT NULL, `sound_path` TEXT NOT NULL, `enabled` INTEGER NOT NULL, FOREIGN KEY(`execution_conditions_id`) REFERENCES `notification_execution_conditions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("CREATE INDEX IF NOT EXISTS `index_notification_by_sound_id` ON `notification_by_sound` (`id`)");
    }

    private void check_26(q2.b_2 db) {
        // json_path_on gets 0 for existing widgets.
        db.g("ALTER TABLE `widget` ADD COLUMN `json_path_on` INTEGER NOT NULL DEFAULT 0");
        // A TEXT NOT NULL column needs a default to be added, so existing widgets get the empty
        // string.
        db.g("ALTER TABLE `widget` ADD COLUMN `json_path` TEXT NOT NULL DEFAULT ''");
    }

    private void check_25(q2.b_2 db) {
        // Rebuilds data_of_widget to add a cascading foreign key from broker_id into broker; all
        // seven columns are copied under the same names.
        db.g("CREATE TABLE IF NOT EXISTS `_new_data_of_widget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data_sub_id` INTEGER NOT NULL, `state_of_connect_id` INTEGER NOT NULL DEFAULT 0, `data` TEXT NOT NULL, `typeSub` TEXT NOT NULL, `time` INTEGER NOT NULL, `broker_id` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`broker_id`) REFERENCES `broker`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("INSERT INTO `_new_data_of_widget` (`id`,`data_sub_id`,`state_of_connect_id`,`data`,`typeSub`,`time`,`broker_id`) SELECT `id`,`data_sub_id`,`state_of_connect_id`,`data`,`typeSub`,`time`,`broker_id` FROM `data_of_widget`");
        db.g("DROP TABLE `data_of_widget`");
        db.g("ALTER TABLE `_new_data_of_widget` RENAME TO `data_of_widget`");
        // Only time is indexed after this rebuild.
        db.g("CREATE INDEX IF NOT EXISTS `index_data_of_widget_time` ON `data_of_widget` (`time`)");
        h6.a_2.A(db, "data_of_widget");
    }

    private void check_24(q2.b_2 db) {
        // Existing data rows get broker_id 0.
        db.g("ALTER TABLE `data_of_widget` ADD COLUMN `broker_id` INTEGER NOT NULL DEFAULT 0");
        // Rebuilds state_of_connect to add a foreign key into broker, so deleting a broker also
        // deletes its connection states; the four columns are copied as they are.
        db.g("CREATE TABLE IF NOT EXISTS `_new_state_of_connect` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `broker_id` INTEGER NOT NULL, `is_connected` INTEGER NOT NULL, `cause` TEXT, FOREIGN KEY(`broker_id`) REFERENCES `broker`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("INSERT INTO `_new_state_of_connect` (`id`,`broker_id`,`is_connected`,`cause`) SELECT `id`,`broker_id`,`is_connected`,`cause` FROM `state_of_connect`");
        db.g("DROP TABLE `state_of_connect`");
        db.g("ALTER TABLE `_new_state_of_connect` RENAME TO `state_of_connect`");
        db.g("CREATE INDEX IF NOT EXISTS `index_state_of_connect_id_broker_id` ON `state_of_connect` (`id`, `broker_id`)");
        h6.a_2.A(db, "state_of_connect");
    }

    private void check_23(q2.b_2 db) {
        // Existing data rows get state_of_connect_id 0.
        db.g("ALTER TABLE `data_of_widget` ADD COLUMN `state_of_connect_id` INTEGER NOT NULL DEFAULT 0");
        // state_of_connect is created without foreign keys; step 24 rebuilds it with one into
        // broker.
        db.g("CREATE TABLE IF NOT EXISTS `state_of_connect` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `broker_id` INTEGER NOT NULL, `is_connected` INTEGER NOT NULL, `cause` TEXT)");
        db.g("CREATE INDEX IF NOT EXISTS `index_state_of_connect_id_broker_id` ON `state_of_connect` (`id`, `broker_id`)");
    }

    private void check_9(q2.b_2 db) {
        // Adds command_res_sub_id, time_json_path_enabled, command_json_path_enabled,
        // time_json_path and command_json_path. qos is declared TEXT, and the foreign keys point
        // at broker, widget and sub.
        db.g("CREATE TABLE IF NOT EXISTS `_new_widget_property` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widget_id` INTEGER NOT NULL, `broker_id` INTEGER NOT NULL, `external_broker_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `icon` TEXT NOT NULL, `parse_state_on` TEXT NOT NULL, `parse_state_off` TEXT NOT NULL, `name` TEXT NOT NULL, `qos` TEXT NOT NULL, `retained` INTEGER NOT NULL DEFAULT 0, `time_out_command` INTEGER NOT NULL, `command_sub_enabled` INTEGER NOT NULL DEFAULT 1, `sub_id` INTEGER NOT NULL, `sub_command_id` INTEGER NOT NULL DEFAULT 0, `command_res_sub_id` INTEGER NOT NULL DEFAULT 0, `json_path_on` INTEGER NOT NULL DEFAULT 0, `time_json_path_enabled` INTEGER NOT NULL DEFAULT 0, `command_json_path_enabled` INTEGER NOT NULL DEFAULT 0, `json_path` TEXT NOT NULL DEFAULT '', `time_json_path` TEXT NOT NULL DEFAULT '', `command_json_path` TEXT NOT NULL DEFAULT '', `min_value` REAL NOT NULL DEFAULT 0, `max_value` REAL NOT NULL DEFAULT 100, `count_of_zero` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`broker_id`) REFERENCES `broker`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`widget_id`) REFERENCES `widget`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sub_id`) REFERENCES `sub`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The five new columns are left out of the copy, so existing rows take their defaults of 0
        // or ''. is_active is not copied, and the new table does not declare it.
        db.g("INSERT INTO `_new_widget_property` (`id`,`widget_id`,`broker_id`,`external_broker_id`,`type`,`icon`,`parse_state_on`,`parse_state_off`,`name`,`qos`,`retained`,`time_out_command`,`command_sub_enabled`,`sub_id`,`sub_command_id`,`json_path_on`,`json_path`,`min_value`,`max_value`,`count_of_zero`) SELECT `id`,`widget_id`,`broker_id`,`external_broker_id`,`type`,`icon`,`parse_state_on`,`parse_state_off`,`name`,`qos`,`retained`,`time_out_command`,`command_sub_enabled`,`sub_id`,`sub_command_id`,`json_path_on`,`json_path`,`min_value`,`max_value`,`count_of_zero` FROM `widget_property`");
        db.g("DROP TABLE `widget_property`");
        db.g("ALTER TABLE `_new_widget_property` RENAME TO `widget_property`");
        // The five single-column indexes are created after the rename, since dropping the old
        // table removed its indexes.
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_id` ON `widget_property` (`id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_broker_id` ON `widget_property` (`broker_id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_external_broker_id` ON `widget_property` (`external_broker_id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_sub_id` ON `widget_property` (`sub_id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_widget_id` ON `widget_property` (`widget_id`)");
        h6.a_2.A(db, "widget_property");
    }

    private void check_20(q2.b_2 db) {
        // The new definition is identical to step 19's except for topic_out_enabled, which takes
        // the place of command_sub_enabled.
        db.g("CREATE TABLE IF NOT EXISTS `_new_widget_property` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widget_id` INTEGER NOT NULL, `broker_id` INTEGER NOT NULL, `external_broker_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `icon` TEXT NOT NULL, `parse_state_on` TEXT NOT NULL, `parse_state_off_enabled` INTEGER NOT NULL, `parse_state_off` TEXT NOT NULL, `name` TEXT NOT NULL, `qos` TEXT NOT NULL, `retained` INTEGER NOT NULL DEFAULT 0, `time_out_command` INTEGER NOT NULL, `topic_out_enabled` INTEGER NOT NULL DEFAULT 1, `in_sub_id` INTEGER NOT NULL, `out_sub_id` INTEGER NOT NULL DEFAULT 0, `command_res_sub_id` INTEGER NOT NULL DEFAULT 0, `in_json_path_enabled` INTEGER NOT NULL DEFAULT 0, `out_json_path_enabled` INTEGER NOT NULL DEFAULT 0, `time_json_path_enabled` INTEGER NOT NULL DEFAULT 0, `command_json_path_enabled` INTEGER NOT NULL DEFAULT 0, `in_json_path` TEXT NOT NULL DEFAULT '', `out_json_path` TEXT NOT NULL DEFAULT '', `time_json_path` TEXT NOT NULL DEFAULT '', `min_value` REAL NOT NULL DEFAULT 0, `max_value` REAL NOT NULL DEFAULT 100, `count_of_zero` INTEGER NOT NULL DEFAULT 0, `is_active` INTEGER NOT NULL DEFAULT 1, FOREIGN KEY(`broker_id`) REFERENCES `broker`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`widget_id`) REFERENCES `widget`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`in_sub_id`) REFERENCES `sub`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Renames command_sub_enabled to topic_out_enabled through the positional copy; all other
        // columns keep their names and values.
        db.g("INSERT INTO `_new_widget_property` (`id`,`widget_id`,`broker_id`,`external_broker_id`,`type`,`icon`,`parse_state_on`,`parse_state_off_enabled`,`parse_state_off`,`name`,`qos`,`retained`,`time_out_command`,`topic_out_enabled`,`in_sub_id`,`out_sub_id`,`command_res_sub_id`,`in_json_path_enabled`,`out_json_path_enabled`,`time_json_path_enabled`,`command_json_path_enabled`,`in_json_path`,`out_json_path`,`time_json_path`,`min_value`,`max_value`,`count_of_zero`,`is_active`) SELECT `id`,`widget_id`,`broker_id`,`external_broker_id`,`type`,`icon`,`parse_state_on`,`parse_state_off_enabled`,`parse_state_off`,`name`,`qos`,`retained`,`time_out_command`,`command_sub_enabled`,`in_sub_id`,`out_sub_id`,`command_res_sub_id`,`in_json_path_enabled`,`out_json_path_enabled`,`time_json_path_enabled`,`command_json_path_enabled`,`in_json_path`,`out_json_path`,`time_json_path`,`min_value`,`max_value`,`count_of_zero`,`is_active` FROM `widget_property`");
        db.g("DROP TABLE `widget_property`");
        db.g("ALTER TABLE `_new_widget_property` RENAME TO `widget_property`");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_id` ON `widget_property` (`id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_broker_id` ON `widget_property` (`broker_id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_external_broker_id` ON `widget_property` (`external_broker_id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_in_sub_id` ON `widget_property` (`in_sub_id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_out_sub_id` ON `widget_property` (`out_sub_id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_widget_id` ON `widget_property` (`widget_id`)");
        h6.a_2.A(db, "widget_property");
        // The log matches the 42→43 range that the one-argument constructor gives step 20.
        AppLogger.logger.info("migrate AutoMigration43");
    }

    private void check_21(q2.b_2 db) {
        // Rebuilds data_of_widget with all ten columns copied under their own names. The SELECT
        // needs raw_topic, time_of_data and widget_property_id in the old table.
        db.g("CREATE TABLE IF NOT EXISTS `_new_data_of_widget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sub_id` INTEGER NOT NULL, `state_of_connect_id` INTEGER NOT NULL DEFAULT 0, `raw_topic` TEXT, `data` TEXT NOT NULL, `type_sub` TEXT NOT NULL DEFAULT 'SENT', `time` INTEGER NOT NULL, `time_of_data` INTEGER NOT NULL DEFAULT 0, `broker_id` INTEGER NOT NULL DEFAULT 0, `widget_property_id` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`broker_id`) REFERENCES `broker`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("INSERT INTO `_new_data_of_widget` (`id`,`sub_id`,`state_of_connect_id`,`raw_topic`,`data`,`type_sub`,`time`,`time_of_data`,`broker_id`,`widget_property_id`) SELECT `id`,`sub_id`,`state_of_connect_id`,`raw_topic`,`data`,`type_sub`,`time`,`time_of_data`,`broker_id`,`widget_property_id` FROM `data_of_widget`");
        db.g("DROP TABLE `data_of_widget`");
        db.g("ALTER TABLE `_new_data_of_widget` RENAME TO `data_of_widget`");
        // Four single-column indexes follow, on time, time_of_data, sub_id and broker_id.
        db.g("CREATE INDEX IF NOT EXISTS `index_data_of_widget_time` ON `data_of_widget` (`time`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_data_of_widget_time_of_data` ON `data_of_widget` (`time_of_data`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_data_of_widget_sub_id` ON `data_of_widget` (`sub_id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_data_of_widget_broker_id` ON `data_of_widget` (`broker_id`)");
        h6.a_2.A(db, "data_of_widget");
    }

    private void check_22(q2.b_2 db) {
        // out_json_path_enabled and command_json_path_enabled are absent from the new table, so
        // their values are dropped; out_prefix and out_postfix are new text columns.
        db.g("CREATE TABLE IF NOT EXISTS `_new_widget_property` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widget_id` INTEGER NOT NULL, `broker_id` INTEGER NOT NULL, `external_broker_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `icon` TEXT NOT NULL, `parse_state_on` TEXT NOT NULL, `parse_state_off_enabled` INTEGER NOT NULL, `parse_state_off` TEXT NOT NULL, `name` TEXT NOT NULL, `qos` TEXT NOT NULL, `retained` INTEGER NOT NULL DEFAULT 0, `time_out_command` INTEGER NOT NULL, `topic_out_enabled` INTEGER NOT NULL DEFAULT 1, `in_sub_id` INTEGER NOT NULL, `out_sub_id` INTEGER NOT NULL DEFAULT 0, `command_res_sub_id` INTEGER NOT NULL DEFAULT 0, `in_json_path_enabled` INTEGER NOT NULL DEFAULT 0, `out_postfix` TEXT NOT NULL DEFAULT '', `time_json_path_enabled` INTEGER NOT NULL DEFAULT 0, `in_json_path` TEXT NOT NULL DEFAULT '', `out_prefix` TEXT NOT NULL DEFAULT '', `time_json_path` TEXT NOT NULL DEFAULT '', `min_value` REAL NOT NULL DEFAULT 0, `max_value` REAL NOT NULL DEFAULT 100, `count_of_zero` INTEGER NOT NULL DEFAULT 0, `is_active` INTEGER NOT NULL DEFAULT 1, FOREIGN KEY(`broker_id`) REFERENCES `broker`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`widget_id`) REFERENCES `widget`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`in_sub_id`) REFERENCES `sub`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The positional copy moves out_json_path into out_prefix. out_postfix is not copied, so
        // every row starts with ''.
        db.g("INSERT INTO `_new_widget_property` (`id`,`widget_id`,`broker_id`,`external_broker_id`,`type`,`icon`,`parse_state_on`,`parse_state_off_enabled`,`parse_state_off`,`name`,`qos`,`retained`,`time_out_command`,`topic_out_enabled`,`in_sub_id`,`out_sub_id`,`command_res_sub_id`,`in_json_path_enabled`,`time_json_path_enabled`,`in_json_path`,`out_prefix`,`time_json_path`,`min_value`,`max_value`,`count_of_zero`,`is_active`) SELECT `id`,`widget_id`,`broker_id`,`external_broker_id`,`type`,`icon`,`parse_state_on`,`parse_state_off_enabled`,`parse_state_off`,`name`,`qos`,`retained`,`time_out_command`,`topic_out_enabled`,`in_sub_id`,`out_sub_id`,`command_res_sub_id`,`in_json_path_enabled`,`time_json_path_enabled`,`in_json_path`,`out_json_path`,`time_json_path`,`min_value`,`max_value`,`count_of_zero`,`is_active` FROM `widget_property`");
        db.g("DROP TABLE `widget_property`");
        db.g("ALTER TABLE `_new_widget_property` RENAME TO `widget_property`");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_id` ON `widget_property` (`id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_broker_id` ON `widget_property` (`broker_id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_external_broker_id` ON `widget_property` (`external_broker_id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_in_sub_id` ON `widget_property` (`in_sub_id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_out_sub_id` ON `widget_property` (`out_sub_id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_widget_id` ON `widget_property` (`widget_id`)");
        h6.a_2.A(db, "widget_property");
        // The log matches the 45→46 range that the one-argument constructor gives step 22.
        AppLogger.logger.info("migrate AutoMigration46");
    }

    private void check_19(q2.b_2 db) {
        // Splits the single subscription and JSON-path columns into in_ and out_ pairs, and moves
        // the sub foreign key onto in_sub_id.
        db.g("CREATE TABLE IF NOT EXISTS `_new_widget_property` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widget_id` INTEGER NOT NULL, `broker_id` INTEGER NOT NULL, `external_broker_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `icon` TEXT NOT NULL, `parse_state_on` TEXT NOT NULL, `parse_state_off_enabled` INTEGER NOT NULL, `parse_state_off` TEXT NOT NULL, `name` TEXT NOT NULL, `qos` TEXT NOT NULL, `retained` INTEGER NOT NULL DEFAULT 0, `time_out_command` INTEGER NOT NULL, `command_sub_enabled` INTEGER NOT NULL DEFAULT 1, `in_sub_id` INTEGER NOT NULL, `out_sub_id` INTEGER NOT NULL DEFAULT 0, `command_res_sub_id` INTEGER NOT NULL DEFAULT 0, `in_json_path_enabled` INTEGER NOT NULL DEFAULT 0, `out_json_path_enabled` INTEGER NOT NULL DEFAULT 0, `time_json_path_enabled` INTEGER NOT NULL DEFAULT 0, `command_json_path_enabled` INTEGER NOT NULL DEFAULT 0, `in_json_path` TEXT NOT NULL DEFAULT '', `out_json_path` TEXT NOT NULL DEFAULT '', `time_json_path` TEXT NOT NULL DEFAULT '', `min_value` REAL NOT NULL DEFAULT 0, `max_value` REAL NOT NULL DEFAULT 100, `count_of_zero` INTEGER NOT NULL DEFAULT 0, `is_active` INTEGER NOT NULL DEFAULT 1, FOREIGN KEY(`broker_id`) REFERENCES `broker`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`widget_id`) REFERENCES `widget`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`in_sub_id`) REFERENCES `sub`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Maps by position: sub_id becomes in_sub_id, sub_command_id becomes out_sub_id,
        // json_path_on becomes in_json_path_enabled, json_path becomes in_json_path and
        // command_json_path becomes out_json_path. out_json_path_enabled is not copied, so every
        // row starts with 0. The old table needs parse_state_off_enabled and is_active, which step
        // 12 adds.
        db.g("INSERT INTO `_new_widget_property` (`id`,`widget_id`,`broker_id`,`external_broker_id`,`type`,`icon`,`parse_state_on`,`parse_state_off_enabled`,`parse_state_off`,`name`,`qos`,`retained`,`time_out_command`,`command_sub_enabled`,`in_sub_id`,`out_sub_id`,`command_res_sub_id`,`in_json_path_enabled`,`time_json_path_enabled`,`command_json_path_enabled`,`in_json_path`,`out_json_path`,`time_json_path`,`min_value`,`max_value`,`count_of_zero`,`is_active`) SELECT `id`,`widget_id`,`broker_id`,`external_broker_id`,`type`,`icon`,`parse_state_on`,`parse_state_off_enabled`,`parse_state_off`,`name`,`qos`,`retained`,`time_out_command`,`command_sub_enabled`,`sub_id`,`sub_command_id`,`command_res_sub_id`,`json_path_on`,`time_json_path_enabled`,`command_json_path_enabled`,`json_path`,`command_json_path`,`time_json_path`,`min_value`,`max_value`,`count_of_zero`,`is_active` FROM `widget_property`");
        db.g("DROP TABLE `widget_property`");
        db.g("ALTER TABLE `_new_widget_property` RENAME TO `widget_property`");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_id` ON `widget_property` (`id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_broker_id` ON `widget_property` (`broker_id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_external_broker_id` ON `widget_property` (`external_broker_id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_in_sub_id` ON `widget_property` (`in_sub_id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_out_sub_id` ON `widget_property` (`out_sub_id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_widget_property_widget_id` ON `widget_property` (`widget_id`)");
        h6.a_2.A(db, "widget_property");
        // The log matches the 41→42 range that the one-argument constructor gives step 19.
        AppLogger.logger.info("migrate AutoMigration42");
    }

    private void check_18(q2.b_2 db) {
        // Same rebuild as check_15, except that the widget_property key now cascades, so deleting
        // a property deletes its conditions.
        db.g("CREATE TABLE IF NOT EXISTS `_new_notification_execution_conditions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widget_property_id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `not_equals_notification_value` TEXT, `equals_notification_value` TEXT, `less_notification_value` REAL, `more_notification_value` REAL, FOREIGN KEY(`widget_property_id`) REFERENCES `widget_property`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("INSERT INTO `_new_notification_execution_conditions` (`id`,`widget_property_id`,`enabled`,`not_equals_notification_value`,`equals_notification_value`,`less_notification_value`,`more_notification_value`) SELECT `id`,`widget_property_id`,`enabled`,`not_equals_notification_value`,`equals_notification_value`,`less_notification_value`,`more_notification_value` FROM `notification_execution_conditions`");
        db.g("DROP TABLE `notification_execution_conditions`");
        db.g("ALTER TABLE `_new_notification_execution_conditions` RENAME TO `notification_execution_conditions`");
        db.g("CREATE INDEX IF NOT EXISTS `index_notification_execution_conditions_widget_property_id` ON `notification_execution_conditions` (`widget_property_id`)");
        h6.a_2.A(db, "notification_execution_conditions");
    }

    private void check_17(q2.b_2 db) {
        // Keeps only five columns, so state_of_connect_id or broker_id in the old table would be
        // dropped; no foreign key is declared.
        db.g("CREATE TABLE IF NOT EXISTS `_new_data_of_widget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data_sub_id` INTEGER NOT NULL, `data` TEXT NOT NULL, `typeSub` TEXT NOT NULL, `time` INTEGER NOT NULL)");
        db.g("INSERT INTO `_new_data_of_widget` (`id`,`data_sub_id`,`data`,`typeSub`,`time`) SELECT `id`,`data_sub_id`,`data`,`typeSub`,`time` FROM `data_of_widget`");
        db.g("DROP TABLE `data_of_widget`");
        db.g("ALTER TABLE `_new_data_of_widget` RENAME TO `data_of_widget`");
        // Only time is indexed after this rebuild.
        db.g("CREATE INDEX IF NOT EXISTS `index_data_of_widget_time` ON `data_of_widget` (`time`)");
    }

    private void check_15(q2.b_2 db) {
        // Puts not_equals_notification_value ahead of the equals column and uses a NO ACTION key
        // into widget_property. The SELECT needs the column that step 13 adds.
        db.g("CREATE TABLE IF NOT EXISTS `_new_notification_execution_conditions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widget_property_id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `not_equals_notification_value` TEXT, `equals_notification_value` TEXT, `less_notification_value` REAL, `more_notification_value` REAL, FOREIGN KEY(`widget_property_id`) REFERENCES `widget_property`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.g("INSERT INTO `_new_notification_execution_conditions` (`id`,`widget_property_id`,`enabled`,`not_equals_notification_value`,`equals_notification_value`,`less_notification_value`,`more_notification_value`) SELECT `id`,`widget_property_id`,`enabled`,`not_equals_notification_value`,`equals_notification_value`,`less_notification_value`,`more_notification_value` FROM `notification_execution_conditions`");
        db.g("DROP TABLE `notification_execution_conditions`");
        db.g("ALTER TABLE `_new_notification_execution_conditions` RENAME TO `notification_execution_conditions`");
        db.g("CREATE INDEX IF NOT EXISTS `index_notification_execution_conditions_widget_property_id` ON `notification_execution_conditions` (`widget_property_id`)");
        h6.a_2.A(db, "notification_execution_conditions");
    }

    private void check_14(q2.b_2 db) {
        // widget_id, group_id and position are all declared TEXT here, although they hold ids and
        // an order.
        db.g("CREATE TABLE IF NOT EXISTS `arrangement_order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widget_id` TEXT NOT NULL, `group_id` TEXT NOT NULL, `position` TEXT NOT NULL)");
        // The composite index leads with group_id, so it also serves lookups by group alone.
        db.g("CREATE INDEX IF NOT EXISTS `index_arrangement_order_group_id_widget_id` ON `arrangement_order` (`group_id`, `widget_id`)");
    }

    private void check_11(q2.b_2 db) {
        // Adds a cascading foreign key from widget_property_id into widget_property, next to the
        // existing cascading key into scene.
        db.g("CREATE TABLE IF NOT EXISTS `_new_scene_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scene_id` INTEGER NOT NULL, `widget_property_id` INTEGER NOT NULL, `value` TEXT NOT NULL, FOREIGN KEY(`scene_id`) REFERENCES `scene`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`widget_property_id`) REFERENCES `widget_property`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.g("INSERT INTO `_new_scene_action` (`id`,`scene_id`,`widget_property_id`,`value`) SELECT `id`,`scene_id`,`widget_property_id`,`value` FROM `scene_action`");
        db.g("DROP TABLE `scene_action`");
        db.g("ALTER TABLE `_new_scene_action` RENAME TO `scene_action`");
        // Both single-column indexes are recreated because dropping the old scene_action removed
        // them.
        db.g("CREATE INDEX IF NOT EXISTS `index_scene_action_scene_id` ON `scene_action` (`scene_id`)");
        db.g("CREATE INDEX IF NOT EXISTS `index_scene_action_widget_property_id` ON `scene_action` (`widget_property_id`)");
        h6.a_2.A(db, "scene_action");
    }
}
