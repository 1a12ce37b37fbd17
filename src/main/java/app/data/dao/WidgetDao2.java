/*
 * Reads widget-related rows from the Room database and converts between stored text and the app's
 * enums. The three load methods share one pattern. The caller passes a LongSparseArray2 whose keys
 * are the wanted ids, the method selects those ids with an IN list, and it writes each found
 * entity back under its key, leaving ids that have no row untouched. Above 999 keys the work goes
 * through ProgressContent.longPressDown instead. loadWidgetPropertiesByIds calls loadWidgetsByIds
 * to attach each property's parent widget, and DataOfWidgetUpdateAdapter uses directionToString
 * when it binds a record.
 */
package app.data.dao;

import android.database.Cursor;

import app.data.upsert.UpsertAdapter;
import app.broker3.Direction;
import app.core.DatabaseHelperAdapter;
import app.core.EntityAdapter;
import app.data.entity.BrokerRecord;
import app.data.entity.Sub;
import app.model.Icon2;
import app.model.PropertyType;
import app.model.Qos;
import androidx.room.RoomSQLiteQuery;
import app.room.binder.StatementBinder;
import app.room.util.AppUtilsKt;
import app.room.util.RoomQueries;
import app.support.ProgressContent;
import app.util.collections.LongSparseArray2;
import app.widget.entity2.WidgetDB;
import app.widget.entity2.WidgetPropertyDB;
import app.factory.WidgetEntityFactory;
import app.widget.model.WidgetProperty;
import com.solderen.mqttclient.data.db.AppDatabase_Impl;

public final class WidgetDao2 {
    public final AppDatabase_Impl database;
    public final EntityAdapter widgetAdapter;
    public final EntityAdapter widgetPropertyAdapter;
    public final EntityAdapter subAdapter;
    public final UpsertAdapter upsertAdapter;

    public WidgetDao2(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        new DatabaseHelperAdapter(appDatabase_Impl, 3);
        new DataOfWidgetUpdateAdapter(this, appDatabase_Impl, 0);
        // The three EntityAdapter fields differ only by the kind number passed in, and each is
        // bound to this same database.
        this.widgetAdapter = new EntityAdapter(appDatabase_Impl, 23);
        this.widgetPropertyAdapter = new EntityAdapter(appDatabase_Impl, 24);
        this.subAdapter = new EntityAdapter(appDatabase_Impl, 25);
        // The upsert pairs a WidgetEntityFactory of kind 2 with an update adapter of kind 1, which
        // issues the plain UPDATE statement rather than UPDATE OR ABORT.
        this.upsertAdapter = new UpsertAdapter(new WidgetEntityFactory(this, appDatabase_Impl, 2), 18, new DataOfWidgetUpdateAdapter(this, appDatabase_Impl, 1));
    }

    /**
     * Maps by ordinal, not by name: ordinal 0 gives RECEIVED, 1 gives SENT, and any other constant
     * throws IllegalArgumentException. A null direction throws NullPointerException at ordinal().
     * Reordering the Direction constants would change what gets stored.
     */
    public static String directionToString(WidgetDao2 widgetDao2, Direction direction) {
        int iOrdinal = direction.ordinal();
        if (iOrdinal == 0) {
            return "RECEIVED";
        }
        if (iOrdinal != 1) {
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + direction);
        }
        return "SENT";
    }

    /**
     * The inverse of directionToString. The match is exact and case-sensitive, so "sent" throws
     * IllegalArgumentException, and a null string throws NullPointerException from the switch.
     */
    public static Direction stringToDirection(String str) {
        switch (str) {
            case "RECEIVED":
                return Direction.RECEIVED;
            case "SENT":
                return Direction.SENT;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
    }

    /**
     * Accepts exactly the 26 listed uppercase names and returns the Icon2 constant of the same
     * name. Any other text throws IllegalArgumentException, and null throws NullPointerException.
     */
    public static Icon2 stringToIcon(String str) {
        switch (str) {
            case "AMPERE":
                return Icon2.AMPERE;
            case "BATTERY":
                return Icon2.BATTERY;
            case "COLD":
                return Icon2.COLD;
            case "CURTAINS_CLOSED":
                return Icon2.CURTAINS_CLOSED;
            case "CURTAINS_OPENED":
                return Icon2.CURTAINS_OPENED;
            case "ELECTRIC":
                return Icon2.ELECTRIC;
            case "FIRE":
                return Icon2.FIRE;
            case "FLOOR_HEATING":
                return Icon2.FLOOR_HEATING;
            case "GARAGE":
                return Icon2.GARAGE;
            case "GAS":
                return Icon2.GAS;
            case "HUMIDITY":
                return Icon2.HUMIDITY;
            case "IP_CAMERA":
                return Icon2.IP_CAMERA;
            case "LAMP":
                return Icon2.LAMP;
            case "LIGHT":
                return Icon2.LIGHT;
            case "MOTION":
                return Icon2.MOTION;
            case "NONE":
                return Icon2.NONE;
            case "PLANT":
                return Icon2.PLANT;
            case "POWER":
                return Icon2.POWER;
            case "ROUTER":
                return Icon2.ROUTER;
            case "TEMP":
                return Icon2.TEMP;
            case "TV":
                return Icon2.TV;
            case "UNKNOWN":
                return Icon2.UNKNOWN;
            case "UPDATE":
                return Icon2.UPDATE;
            case "VENTILATION":
                return Icon2.VENTILATION;
            case "VOLTAGE":
                return Icon2.VOLTAGE;
            case "WARNING":
                return Icon2.WARNING;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
    }

    /**
     * The keys of map are sub ids. On return, each key found in the sub table maps to a Sub built
     * from its id and value, and keys with no row keep whatever value they had. An empty map
     * issues no query.
     */
    public final void loadSubsByIds(LongSparseArray2 map) {
        if (map.isEmpty()) {
            return;
        }
        // Too many keys for one statement: fetch in batches instead.
        if (map.size() > 999) {
            ProgressContent.longPressDown(map, false, new IndexedDaoDispatcher(this, 1));
            return;
        }
        StringBuilder sbNewStringBuilder = new StringBuilder("SELECT `id`,`value` FROM `sub` WHERE `id` IN (");
        // The returned number is passed as the statement's argument count, in the same way that
        // the literal 2 is passed for the two placeholders in getLatestDataOfWidget.
        int iAppendPlaceholders = StatementBinder.appendPlaceholders(map, sbNewStringBuilder, ")");
        String string = sbNewStringBuilder.toString();
        RoomSQLiteQuery sqlStatement = RoomQueries.sqlStatement(iAppendPlaceholders, string);
        // Bind positions start at 1 because SQLite parameters are 1-based, and each bindKeys
        // result is fed back as the position for the next key.
        int size = 1;
        for (int i2 = 0; i2 < map.size(); i2++) {
            size = StatementBinder.bindKeys(map, i2, sqlStatement, size, size, 1);
        }
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(this.database, sqlStatement, false);
        try {
            // If the id column is missing, the method returns with nothing filled, and the finally
            // block still closes the cursor.
            int columnIndex = RoomQueries.findColumnIndex(cursorQueryAsMatrixCursor, "id");
            if (columnIndex == -1) {
                return;
            }
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                long j2 = cursorQueryAsMatrixCursor.getLong(columnIndex);
                if (map.containsKey(j2)) {
                    // put takes the value first and the key second. Columns 0 and 1 are read by
                    // position, which matches the SELECT order `id`,`value`.
                    map.put(new Sub(cursorQueryAsMatrixCursor.getLong(0), cursorQueryAsMatrixCursor.getString(1)), j2);
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * Same pattern as loadSubsByIds, but fills keys with WidgetDB rows.
     */
    public final void loadWidgetsByIds(LongSparseArray2 map) {
        if (map.isEmpty()) {
            return;
        }
        // Too many keys for one statement: fetch in batches instead.
        if (map.size() > 999) {
            ProgressContent.longPressDown(map, false, new IndexedDaoDispatcher(this, 2));
            return;
        }
        StringBuilder sbNewStringBuilder = new StringBuilder("SELECT `id`,`group_id`,`name`,`is_active`,`position` FROM `widget` WHERE `id` IN (");
        int iAppendPlaceholders = StatementBinder.appendPlaceholders(map, sbNewStringBuilder, ")");
        String string = sbNewStringBuilder.toString();
        RoomSQLiteQuery sqlStatement = RoomQueries.sqlStatement(iAppendPlaceholders, string);
        int size = 1;
        for (int i2 = 0; i2 < map.size(); i2++) {
            size = StatementBinder.bindKeys(map, i2, sqlStatement, size, size, 1);
        }
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(this.database, sqlStatement, false);
        try {
            int columnIndex2 = RoomQueries.findColumnIndex(cursorQueryAsMatrixCursor, "id");
            if (columnIndex2 == -1) {
                return;
            }
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                long j2 = cursorQueryAsMatrixCursor.getLong(columnIndex2);
                if (map.containsKey(j2)) {
                    long j3 = cursorQueryAsMatrixCursor.getLong(0);
                    long j4 = cursorQueryAsMatrixCursor.getLong(1);
                    String string2 = cursorQueryAsMatrixCursor.getString(2);
                    // is_active is stored as an integer, and any nonzero value reads as true.
                    boolean isActive = cursorQueryAsMatrixCursor.getInt(3) != 0;
                    map.put(new WidgetDB(j3, j4, string2, isActive, cursorQueryAsMatrixCursor.getInt(4)), j2);
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * Fills each key with a WidgetProperty paired with its parent WidgetDB.
     */
    public final void loadWidgetPropertiesByIds(LongSparseArray2 map) {
        if (map.isEmpty()) {
            return;
        }
        // Too many keys for one statement: fetch in batches instead.
        if (map.size() > 999) {
            ProgressContent.longPressDown(map, false, new IndexedDaoDispatcher(this, 0));
            return;
        }
        StringBuilder sbNewStringBuilder = new StringBuilder("SELECT `id`,`widget_id`,`broker_id`,`external_broker_id`,`type`,`icon`,`parse_state_on`,`parse_state_off_enabled`,`parse_state_off`,`name`,`qos`,`retained`,`time_out_command`,`topic_out_enabled`,`in_sub_id`,`out_sub_id`,`command_res_sub_id`,`in_json_path_enabled`,`out_postfix`,`time_json_path_enabled`,`in_json_path`,`out_prefix`,`time_json_path`,`min_value`,`max_value`,`count_of_zero`,`is_active` FROM `widget_property` WHERE `id` IN (");
        int iAppendPlaceholders = StatementBinder.appendPlaceholders(map, sbNewStringBuilder, ")");
        String string = sbNewStringBuilder.toString();
        RoomSQLiteQuery sqlStatement = RoomQueries.sqlStatement(iAppendPlaceholders, string);
        int size = 1;
        for (int i2 = 0; i2 < map.size(); i2++) {
            size = StatementBinder.bindKeys(map, i2, sqlStatement, size, size, 1);
        }
        Cursor cursor = AppUtilsKt.queryAsMatrixCursor(this.database, sqlStatement, true);
        try {
            int columnIndex = RoomQueries.findColumnIndex(cursor, "id");
            if (columnIndex == -1) {
                return;
            }
            // Gather the parent widget ids first and load those widgets before building the properties.
            LongSparseArray2 widgets = new LongSparseArray2(null);
            while (cursor.moveToNext()) {
                // Column 1 is widget_id. Each one becomes a key with a null value, which
                // loadWidgetsByIds replaces with the loaded WidgetDB when a row exists.
                widgets.put(null, cursor.getLong(1));
            }
            // Rewinds to before the first row so the second pass sees every row again. Without it,
            // moveToNext would already be past the end and no property would be built.
            cursor.moveToPosition(-1);
            // If the widget map holds more than 999 keys, this call takes its own batched path.
            loadWidgetsByIds(widgets);
            while (cursor.moveToNext()) {
                // The key comes from the column found by name, while the fields below are read by
                // fixed positions that match the SELECT list.
                long key = cursor.getLong(columnIndex);
                if (!map.containsKey(key)) {
                    continue;
                }
                long id = cursor.getLong(0);
                long widgetId = cursor.getLong(1);
                long brokerId = cursor.getLong(2);
                long externalBrokerId = cursor.getLong(3);
                String typeName = cursor.getString(4);
                PropertyType type;
                // The stored type text must exactly match one of the eight names below. Anything
                // else throws IllegalArgumentException and ends the whole load, and the finally
                // block still closes the cursor.
                switch (typeName) {
                    case "SWITCH":
                        type = PropertyType.SWITCH;
                        break;
                    case "NUMERIC":
                        type = PropertyType.NUMERIC;
                        break;
                    case "REGULATOR":
                        type = PropertyType.REGULATOR;
                        break;
                    case "URL_IMAGE":
                        type = PropertyType.URL_IMAGE;
                        break;
                    case "TEXT":
                        type = PropertyType.TEXT;
                        break;
                    case "COORDINATE":
                        type = PropertyType.COORDINATE;
                        break;
                    case "BOOLEAN":
                        type = PropertyType.BOOLEAN;
                        break;
                    case "BUTTON":
                        type = PropertyType.BUTTON;
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + typeName);
                }
                Icon2 icon = stringToIcon(cursor.getString(5));
                String parseStateOn = cursor.getString(6);
                boolean parseStateOffEnabled = cursor.getInt(7) != 0;
                String parseStateOff = cursor.getString(8);
                String name = cursor.getString(9);
                String qosName = cursor.getString(10);
                Qos qos;
                // Only QOS1, QOS2 and QOS3 are accepted, and any other text throws just as an
                // unknown type does.
                switch (qosName) {
                    case "QOS1":
                        qos = Qos.QOS1;
                        break;
                    case "QOS2":
                        qos = Qos.QOS2;
                        break;
                    case "QOS3":
                        qos = Qos.QOS3;
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + qosName);
                }
                boolean retained = cursor.getInt(11) != 0;
                int timeOutCommand = cursor.getInt(12);
                boolean topicOutEnabled = cursor.getInt(13) != 0;
                long inSubId = cursor.getLong(14);
                long outSubId = cursor.getLong(15);
                long commandResSubId = cursor.getLong(16);
                boolean inJsonPathEnabled = cursor.getInt(17) != 0;
                String outPostfix = cursor.getString(18);
                boolean timeJsonPathEnabled = cursor.getInt(19) != 0;
                String inJsonPath = cursor.getString(20);
                String outPrefix = cursor.getString(21);
                String timeJsonPath = cursor.getString(22);
                // min_value and max_value are read as float, so stored values finer than float
                // precision come back rounded.
                float minValue = cursor.getFloat(23);
                float maxValue = cursor.getFloat(24);
                int countOfZero = cursor.getInt(25);
                boolean isActive = cursor.getInt(26) != 0;
                WidgetPropertyDB property = new WidgetPropertyDB(id, widgetId, brokerId, externalBrokerId, type, icon, parseStateOn, parseStateOffEnabled, parseStateOff, name, qos, retained, timeOutCommand,
                        topicOutEnabled, inSubId, outSubId, commandResSubId, inJsonPathEnabled, outPostfix, timeJsonPathEnabled, inJsonPath, outPrefix, timeJsonPath, minValue, maxValue, countOfZero, isActive);
                // Looks up the parent by widget_id. If no widget row had that id, its entry kept
                // the null from the first pass, so the WidgetProperty receives a null widget.
                WidgetDB widget = (WidgetDB) widgets.get(cursor.getLong(1));
                // The result is stored under the requested key, replacing the caller's placeholder
                // value.
                map.put(new WidgetProperty(property, widget), key);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the data_of_widget row with the greatest time for one widget property, or null if
     * that property has no rows.
     */
    public final BrokerRecord getLatestDataOfWidget(long widgetPropertyId) {
        // The id is bound twice because it appears in both the outer WHERE and the MAX subquery,
        // and the 2 is the number of placeholders.
        RoomSQLiteQuery sqlStatement = RoomQueries.sqlStatement(2, "SELECT *\u0020\u0020FROM data_of_widget\n        WHERE widget_property_id = ? \n            AND time = (SELECT MAX(time) FROM data_of_widget WHERE widget_property_id = ?)");
        sqlStatement.bindLong(1, widgetPropertyId);
        sqlStatement.bindLong(2, widgetPropertyId);
        AppDatabase_Impl appDatabase_Impl = this.database;
        // Room's check that this blocking read is not issued inside a suspending transaction.
        appDatabase_Impl.assertNotSuspendingTransaction();
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(appDatabase_Impl, sqlStatement, false);
        try {
            int columnIndexOrThrow = RoomQueries.getColumnIndexOrThrow(cursorQueryAsMatrixCursor, "id");
            int columnIndexOrThrow2 = RoomQueries.getColumnIndexOrThrow(cursorQueryAsMatrixCursor, "sub_id");
            int columnIndexOrThrow3 = RoomQueries.getColumnIndexOrThrow(cursorQueryAsMatrixCursor, "state_of_connect_id");
            int columnIndexOrThrow4 = RoomQueries.getColumnIndexOrThrow(cursorQueryAsMatrixCursor, "raw_topic");
            int columnIndexOrThrow5 = RoomQueries.getColumnIndexOrThrow(cursorQueryAsMatrixCursor, "data");
            int columnIndexOrThrow6 = RoomQueries.getColumnIndexOrThrow(cursorQueryAsMatrixCursor, "type_sub");
            int columnIndexOrThrow7 = RoomQueries.getColumnIndexOrThrow(cursorQueryAsMatrixCursor, "time");
            int columnIndexOrThrow8 = RoomQueries.getColumnIndexOrThrow(cursorQueryAsMatrixCursor, "time_of_data");
            int columnIndexOrThrow9 = RoomQueries.getColumnIndexOrThrow(cursorQueryAsMatrixCursor, "broker_id");
            int columnIndexOrThrow10 = RoomQueries.getColumnIndexOrThrow(cursorQueryAsMatrixCursor, "widget_property_id");
            BrokerRecord brokerRecord = null;
            // If several rows share the maximum time, only the first one the cursor returns is
            // used.
            if (cursorQueryAsMatrixCursor.moveToFirst()) {
                // raw_topic is the only column checked for NULL. type_sub goes through
                // stringToDirection, which throws on any text other than RECEIVED or SENT.
                brokerRecord = new BrokerRecord(cursorQueryAsMatrixCursor.getLong(columnIndexOrThrow), cursorQueryAsMatrixCursor.getLong(columnIndexOrThrow2), cursorQueryAsMatrixCursor.getLong(columnIndexOrThrow3), cursorQueryAsMatrixCursor.isNull(columnIndexOrThrow4) ? null : cursorQueryAsMatrixCursor.getString(columnIndexOrThrow4), cursorQueryAsMatrixCursor.getString(columnIndexOrThrow5), stringToDirection(cursorQueryAsMatrixCursor.getString(columnIndexOrThrow6)), cursorQueryAsMatrixCursor.getLong(columnIndexOrThrow7), cursorQueryAsMatrixCursor.getLong(columnIndexOrThrow8), cursorQueryAsMatrixCursor.getLong(columnIndexOrThrow9), cursorQueryAsMatrixCursor.getLong(columnIndexOrThrow10));
            }
            return brokerRecord;
        } finally {
            cursorQueryAsMatrixCursor.close();
            // This method built the statement, so it releases it here after the cursor is closed.
            sqlStatement.release();
        }
    }
}
