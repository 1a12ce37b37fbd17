/*
 * Updates every widget_property column of one row, matched by id, from a WidgetPropertyDB. b()
 * returns the SQL and d() fills its 28 placeholders. Both switch on the same index: 0 uses UPDATE
 * OR ABORT and every other index uses plain UPDATE, which in SQLite also aborts on conflict by
 * default. The binding code is the same in both branches. Changing a column therefore needs the
 * same edit in both SQL strings and both binding blocks.
 */
package app.data.dao;

import com.solderen.mqttclient.data.db.AppDatabase_Impl;
import app.widget.entity2.WidgetPropertyDB;

public final class WidgetPropertyUpdateAdapter extends j2.k_2 {
    public final int index;
    /**
     * Passed to WidgetDao's static converters for type, icon and qos.
     */
    public final WidgetDao widgetDao;

    public WidgetPropertyUpdateAdapter(WidgetDao widgetDao, AppDatabase_Impl appDatabase_Impl, int i) {
        super(appDatabase_Impl);
        this.index = i;
        this.widgetDao = widgetDao;
    }

    @Override
    public final String b() {
        switch (this.index) {
            case 0:
                // The 27 SET columns take placeholders 1 to 27 and the WHERE id takes 28. For
                // example, name is the tenth SET column, so it is filled at position 10 in d().
                return "UPDATE OR ABORT `widget_property` SET `id` = ?,`widget_id` = ?,`broker_id` = ?,`external_broker_id` = ?,`type` = ?,`icon` = ?,`parse_state_on` = ?,`parse_state_off_enabled` = ?,`parse_state_off` = ?,`name` = ?,`qos` = ?,`retained` = ?,`time_out_command` = ?,`topic_out_enabled` = ?,`in_sub_id` = ?,`out_sub_id` = ?,`command_res_sub_id` = ?,`in_json_path_enabled` = ?,`out_postfix` = ?,`time_json_path_enabled` = ?,`in_json_path` = ?,`out_prefix` = ?,`time_json_path` = ?,`min_value` = ?,`max_value` = ?,`count_of_zero` = ?,`is_active` = ? WHERE `id` = ?";
            default:
                return "UPDATE `widget_property` SET `id` = ?,`widget_id` = ?,`broker_id` = ?,`external_broker_id` = ?,`type` = ?,`icon` = ?,`parse_state_on` = ?,`parse_state_off_enabled` = ?,`parse_state_off` = ?,`name` = ?,`qos` = ?,`retained` = ?,`time_out_command` = ?,`topic_out_enabled` = ?,`in_sub_id` = ?,`out_sub_id` = ?,`command_res_sub_id` = ?,`in_json_path_enabled` = ?,`out_postfix` = ?,`time_json_path_enabled` = ?,`in_json_path` = ?,`out_prefix` = ?,`time_json_path` = ?,`min_value` = ?,`max_value` = ?,`count_of_zero` = ?,`is_active` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void d(q2.i_2 sqlStatement, Object obj) {
        switch (this.index) {
            case 0:
                WidgetPropertyDB widgetPropertyDb = (WidgetPropertyDB) obj;
                // id is filled twice: at 1 as the new value of the id column and at 28 for the
                // WHERE clause, so the row keeps its own id.
                sqlStatement.k(1, widgetPropertyDb.id);
                sqlStatement.k(2, widgetPropertyDb.widgetId);
                sqlStatement.k(3, widgetPropertyDb.brokerId);
                sqlStatement.k(4, widgetPropertyDb.externalBrokerId);
                WidgetDao widgetDao = this.widgetDao;
                // type, icon and qos go through WidgetDao's converters, which take the DAO as
                // their first argument. The results are passed to f like the string fields.
                sqlStatement.f(5, WidgetDao.propertyTypeToString(widgetDao, widgetPropertyDb.type));
                sqlStatement.f(6, WidgetDao.iconToString(widgetDao, widgetPropertyDb.icon));
                sqlStatement.f(7, widgetPropertyDb.parseStateOn);
                // Booleans become 1L for true and 0L for false; for example parseStateOffEnabled
                // true is written as 1.
                sqlStatement.k(8, widgetPropertyDb.parseStateOffEnabled ? 1L : 0L);
                sqlStatement.f(9, widgetPropertyDb.parseStateOff);
                sqlStatement.f(10, widgetPropertyDb.name);
                sqlStatement.f(11, WidgetDao.qosToString(widgetDao, widgetPropertyDb.qos));
                sqlStatement.k(12, widgetPropertyDb.retained ? 1L : 0L);
                sqlStatement.k(13, widgetPropertyDb.timeOutCommand);
                sqlStatement.k(14, widgetPropertyDb.topicOutEnabled ? 1L : 0L);
                sqlStatement.k(15, widgetPropertyDb.inSubId);
                sqlStatement.k(16, widgetPropertyDb.outSubId);
                sqlStatement.k(17, widgetPropertyDb.commandResSubId);
                sqlStatement.k(18, widgetPropertyDb.inJsonPathEnabled ? 1L : 0L);
                sqlStatement.f(19, widgetPropertyDb.outPostfix);
                sqlStatement.k(20, widgetPropertyDb.timeJsonPathEnabled ? 1L : 0L);
                sqlStatement.f(21, widgetPropertyDb.inJsonPath);
                sqlStatement.f(22, widgetPropertyDb.outPrefix);
                sqlStatement.f(23, widgetPropertyDb.timeJsonPath);
                // minValue and maxValue are the only values passed to h.
                sqlStatement.h(24, widgetPropertyDb.minValue);
                sqlStatement.h(25, widgetPropertyDb.maxValue);
                // Position 26 is the count_of_zero column, filled from countOfCharsAfterDivider.
                sqlStatement.k(26, widgetPropertyDb.countOfCharsAfterDivider);
                sqlStatement.k(27, widgetPropertyDb.isActive ? 1L : 0L);
                // The WHERE value must be the id of an existing row; otherwise the UPDATE matches
                // no row and changes nothing.
                sqlStatement.k(28, widgetPropertyDb.id);
                return;
            default:
                // This branch repeats branch 0 position for position; only the SQL from b()
                // differs.
                WidgetPropertyDB widgetPropertyDb2 = (WidgetPropertyDB) obj;
                sqlStatement.k(1, widgetPropertyDb2.id);
                sqlStatement.k(2, widgetPropertyDb2.widgetId);
                sqlStatement.k(3, widgetPropertyDb2.brokerId);
                sqlStatement.k(4, widgetPropertyDb2.externalBrokerId);
                WidgetDao widgetDao2 = this.widgetDao;
                sqlStatement.f(5, WidgetDao.propertyTypeToString(widgetDao2, widgetPropertyDb2.type));
                sqlStatement.f(6, WidgetDao.iconToString(widgetDao2, widgetPropertyDb2.icon));
                sqlStatement.f(7, widgetPropertyDb2.parseStateOn);
                sqlStatement.k(8, widgetPropertyDb2.parseStateOffEnabled ? 1L : 0L);
                sqlStatement.f(9, widgetPropertyDb2.parseStateOff);
                sqlStatement.f(10, widgetPropertyDb2.name);
                sqlStatement.f(11, WidgetDao.qosToString(widgetDao2, widgetPropertyDb2.qos));
                sqlStatement.k(12, widgetPropertyDb2.retained ? 1L : 0L);
                sqlStatement.k(13, widgetPropertyDb2.timeOutCommand);
                sqlStatement.k(14, widgetPropertyDb2.topicOutEnabled ? 1L : 0L);
                sqlStatement.k(15, widgetPropertyDb2.inSubId);
                sqlStatement.k(16, widgetPropertyDb2.outSubId);
                sqlStatement.k(17, widgetPropertyDb2.commandResSubId);
                sqlStatement.k(18, widgetPropertyDb2.inJsonPathEnabled ? 1L : 0L);
                sqlStatement.f(19, widgetPropertyDb2.outPostfix);
                sqlStatement.k(20, widgetPropertyDb2.timeJsonPathEnabled ? 1L : 0L);
                sqlStatement.f(21, widgetPropertyDb2.inJsonPath);
                sqlStatement.f(22, widgetPropertyDb2.outPrefix);
                sqlStatement.f(23, widgetPropertyDb2.timeJsonPath);
                sqlStatement.h(24, widgetPropertyDb2.minValue);
                sqlStatement.h(25, widgetPropertyDb2.maxValue);
                sqlStatement.k(26, widgetPropertyDb2.countOfCharsAfterDivider);
                sqlStatement.k(27, widgetPropertyDb2.isActive ? 1L : 0L);
                sqlStatement.k(28, widgetPropertyDb2.id);
                return;
        }
    }
}
