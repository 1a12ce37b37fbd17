/*
 * Builds widget-related records from the Room database by filling caller-supplied LongSparseArray2
 * maps whose keys are ids. Each fill method runs one SELECT with an IN list of the map's keys,
 * then either replaces each matched key's value with a single entity or appends entities to the
 * ArrayList stored under the key. fillWidgetProperties and fillExecutionConditions make two passes
 * over their cursor. The first pass gathers the child keys, then the cursor is rewound, the child
 * loaders fill those maps, and the second pass assembles item objects from each row and its
 * resolved children. The order of calls matters: fillWidgetProperties calls fillBrokers,
 * fillBrokersAlt, fillSubs, fillSubsAlt and fillExecutionConditions, and fillExecutionConditions
 * calls the four notification loaders. A map with more than 999 keys is handed to
 * ProgressContent.loadInChunks with an ActionDispatcher instead of being queried directly.
 */
package app.data.dao;

import app.core.DatabaseHelperAdapter;
import adapter.RoomSqlAdapter;
import adapter.RoomStatementAdapter;
import app.support.ProgressContent;
import app.room.binder.StatementBinder;
import app.util.collections.LongSparseArray2;
import app.data.entity.BrokerEntity;
import app.data.entity.Sub;
import app.data.entity.WidgetGroup;
import app.room.util.AppUtilsKt;
import app.widget.entity.BlinkNotification;
import app.widget.entity.EventNotification;
import app.widget.entity.NotificationByActionDB;
import app.widget.entity.NotificationBySoundDB;
import app.widget.entity.NotificationExecutionConditionsDB;
import app.widget.entity2.WidgetPropertyDB;
import androidx.room.RoomSQLiteQuery;
import app.widget.item.ExecutionConditionItem;
import app.widget.item.WidgetPropertyItem;
import app.layout.util.LayoutHelpers;
import app.model.BrokerProtocol;
import app.model.Icon2;
import app.model.Qos;
import app.model.PropertyType;
import app.data.upsert.UpsertAdapter;

import android.database.Cursor;

import com.solderen.mqttclient.data.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Loads rows related to widget properties, grouped by their parent keys.
 * Key sets larger than 999 are loaded in chunks.
 */
public final class WidgetRelationsLoader {
    /**
     * Every fill method passes this database to AppUtilsKt.queryAsMatrixCursor to run its query.
     */
    public final AppDatabase_Impl database;

    public final DatabaseHelperAdapter subSource;
    public final RoomStatementAdapter executionConditionsSource;
    public final UpsertAdapter notificationEventSource;

    /**
     * Keeps the database for all queries and builds the adapter fields from the same database
     * instance.
     */
    public WidgetRelationsLoader(AppDatabase_Impl appDatabase) {
        database = appDatabase;
        new DatabaseHelperAdapter(appDatabase, 18);
        subSource = new DatabaseHelperAdapter(appDatabase, 19);
        executionConditionsSource = new RoomStatementAdapter(appDatabase, 29);
        notificationEventSource = new UpsertAdapter(new RoomSqlAdapter(appDatabase, 11), 18, new DatabaseHelperAdapter(appDatabase, 20));
    }

    /**
     * Turns the stored icon text into Icon2 by exact, case-sensitive name, so "lamp" or " LAMP" is
     * rejected. fillWidgetProperties applies it to column 5 (`icon`). Any Icon2 constant without a
     * case here makes loading a row with that name fail.
     */
    public static Icon2 parseWidgetType(String text) {
        // Calling getClass on null throws NullPointerException, so a NULL icon column fails here
        // before the switch is reached. A switch on a null String would throw anyway, but this
        // makes the failure explicit.
        text.getClass();
        switch (text) {
            case "NONE":
                return Icon2.NONE;
            case "GARAGE":
                return Icon2.GARAGE;
            case "CURTAINS_OPENED":
                return Icon2.CURTAINS_OPENED;
            case "CURTAINS_CLOSED":
                return Icon2.CURTAINS_CLOSED;
            case "LAMP":
                return Icon2.LAMP;
            case "FLOOR_HEATING":
                return Icon2.FLOOR_HEATING;
            case "TV":
                return Icon2.TV;
            case "COLD":
                return Icon2.COLD;
            case "VENTILATION":
                return Icon2.VENTILATION;
            case "FIRE":
                return Icon2.FIRE;
            case "GAS":
                return Icon2.GAS;
            case "ELECTRIC":
                return Icon2.ELECTRIC;
            case "WARNING":
                return Icon2.WARNING;
            case "UPDATE":
                return Icon2.UPDATE;
            case "TEMP":
                return Icon2.TEMP;
            case "HUMIDITY":
                return Icon2.HUMIDITY;
            case "POWER":
                return Icon2.POWER;
            case "BATTERY":
                return Icon2.BATTERY;
            case "ROUTER":
                return Icon2.ROUTER;
            case "VOLTAGE":
                return Icon2.VOLTAGE;
            case "AMPERE":
                return Icon2.AMPERE;
            case "LIGHT":
                return Icon2.LIGHT;
            case "PLANT":
                return Icon2.PLANT;
            case "MOTION":
                return Icon2.MOTION;
            case "IP_CAMERA":
                return Icon2.IP_CAMERA;
            case "UNKNOWN":
                return Icon2.UNKNOWN;
            // An unknown name aborts the whole load, not just this row, because the exception
            // propagates out of the cursor loop in the caller. The caller's finally still closes
            // its cursor.
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + text);
        }
    }

    /**
     * Replaces the value under each requested group id with a WidgetGroup read from
     * `widget_group`. A key with no matching row keeps whatever value it already had, and the
     * map's key set never grows.
     */
    public final void fillWidgetGroups(LongSparseArray2 map) {
        // With no keys there is nothing to bind, and an empty IN list would never match, so the
        // query is skipped.
        if (map.isEmpty()) {
            return;
        }
        // Large key sets are delegated so that a single IN list never carries more than 999 bound
        // keys. Here the flag is false, as in the other loaders that store one entity per key. For
        // example, 1500 group ids go through loadInChunks rather than one query.
        if (map.size() > 999) {
            ProgressContent.loadInChunks(map, false, new ActionDispatcher(this, 0));
            return;
        }
        // The getters below read columns by position, so the column order of this SELECT (id 0,
        // name 1, position 2) must be kept in step with them.
        StringBuilder sb = new StringBuilder("SELECT `id`,`name`,`position` FROM `widget_group` WHERE `id` IN (");
        // Appends the placeholder list for the map's keys and the closing ")" to the SQL. The
        // returned count sizes the acquired statement.
        int argCount = StatementBinder.appendPlaceholders(map, sb, ")");
        TreeMap pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(argCount, sb.toString());
        // SQLite bind positions start at 1. bindKey returns the next position, so each key in
        // index order gets its own slot: keys {5, 7} bind to slots 1 and 2.
        int bindIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            bindIndex = StatementBinder.bindKey(map, i, roomSqlQueryAcquireStatement, bindIndex, bindIndex, 1);
        }
        // This loader passes false as the last argument. The two loaders that rewind their cursor
        // pass true.
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(database, roomSqlQueryAcquireStatement, false);
        try {
            // If the result has no `id` column, the method returns without filling anything. The
            // finally block still closes the cursor.
            int columnIndex = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "id");
            if (columnIndex == -1) {
                return;
            }
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                long key = cursorQueryAsMatrixCursor.getLong(columnIndex);
                // Rows are only stored under ids the caller asked for, so stray rows never add
                // keys to the map.
                if (map.containsKey(key)) {
                    // put takes the value first and the key second. WidgetGroup takes position
                    // (column 2), id (column 0) and name (column 1), in that order.
                    map.put(new WidgetGroup(cursorQueryAsMatrixCursor.getInt(2), cursorQueryAsMatrixCursor.getLong(0), cursorQueryAsMatrixCursor.getString(1)), key);
                }
            }
        } finally {
            // Runs on normal completion, on the early return and when an exception is thrown, so
            // the cursor is released in every case.
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * Appends one WidgetPropertyItem per `widget_property` row to the ArrayList stored under that
     * row's widget_id. Each item carries the property's brokers, in and out subs and execution
     * conditions. The caller must place an ArrayList under every widget id it wants filled,
     * because rows whose widget id maps to null are skipped.
     */
    public final void fillWidgetProperties(LongSparseArray2 map) {
        if (map.isEmpty()) {
            return;
        }
        // Passes true, like every loader in this class whose map values are lists.
        if (map.size() > 999) {
            ProgressContent.loadInChunks(map, true, new ActionDispatcher(this, 2));
            return;
        }
        // The indexes 0 to 26 used below follow this exact column list. Inserting or reordering a
        // column shifts every later getter.
        StringBuilder sb = new StringBuilder("SELECT `id`,`widget_id`,`broker_id`,`external_broker_id`,`type`,`icon`,`parse_state_on`,`parse_state_off_enabled`,`parse_state_off`,`name`,`qos`,`retained`,`time_out_command`,`topic_out_enabled`,`in_sub_id`,`out_sub_id`,`command_res_sub_id`,`in_json_path_enabled`,`out_postfix`,`time_json_path_enabled`,`in_json_path`,`out_prefix`,`time_json_path`,`min_value`,`max_value`,`count_of_zero`,`is_active` FROM `widget_property` WHERE `widget_id` IN (");
        int argCount = StatementBinder.appendPlaceholders(map, sb, ")");
        TreeMap pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(argCount, sb.toString());
        int bindIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            bindIndex = StatementBinder.bindKey(map, i, roomSqlQueryAcquireStatement, bindIndex, bindIndex, 1);
        }
        // Passes true, like fillExecutionConditions, the other loader that rewinds its cursor with
        // moveToPosition(-1) and reads it twice.
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(database, roomSqlQueryAcquireStatement, true);
        try {
            // Rows are grouped by widget_id, not by the property's own id. That is why the lookup
            // in the second pass uses this column.
            int columnIndex = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "widget_id");
            if (columnIndex == -1) {
                return;
            }
            // Each of these maps starts empty. The first pass fills it with keys and the child
            // loaders then replace or extend its values.
            LongSparseArray2 brokers = new LongSparseArray2(null);
            LongSparseArray2 externalBrokers = new LongSparseArray2(null);
            LongSparseArray2 inSubs = new LongSparseArray2(null);
            LongSparseArray2 outSubs = new LongSparseArray2(null);
            LongSparseArray2 executionConditions = new LongSparseArray2(null);
            // First pass: collect the keys of all related rows.
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                // Only the keys are recorded here, with null values. fillBrokers later swaps in a
                // BrokerEntity for each id it finds. A broker id shared by several properties
                // becomes one key and so one bound argument.
                brokers.put(null, cursorQueryAsMatrixCursor.getLong(2));
                externalBrokers.put(null, cursorQueryAsMatrixCursor.getLong(3));
                inSubs.put(null, cursorQueryAsMatrixCursor.getLong(14));
                outSubs.put(null, cursorQueryAsMatrixCursor.getLong(15));
                long propertyId = cursorQueryAsMatrixCursor.getLong(0);
                // Each property id gets its own empty list, so even a property with no conditions
                // ends up with an empty list rather than null.
                if (!executionConditions.containsKey(propertyId)) {
                    executionConditions.put(new ArrayList(), propertyId);
                }
            }
            // Position -1 is before the first row, so the next moveToNext starts again at row 0
            // for the second pass.
            cursorQueryAsMatrixCursor.moveToPosition(-1);
            // The child loaders must run before the second pass, because that pass reads their
            // results out of these maps.
            fillBrokers(brokers);
            fillBrokersAlt(externalBrokers);
            fillSubs(inSubs);
            fillSubsAlt(outSubs);
            fillExecutionConditions(executionConditions);
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                // A widget id that the caller did not register yields null, and that row is
                // skipped.
                ArrayList properties = (ArrayList) map.get(cursorQueryAsMatrixCursor.getLong(columnIndex));
                if (properties != null) {
                    long id = cursorQueryAsMatrixCursor.getLong(0);
                    long widgetId = cursorQueryAsMatrixCursor.getLong(1);
                    long brokerId = cursorQueryAsMatrixCursor.getLong(2);
                    long externalBrokerId = cursorQueryAsMatrixCursor.getLong(3);
                    String typeName = cursorQueryAsMatrixCursor.getString(4);
                    // Fails fast with NullPointerException on a NULL `type` value, the same guard
                    // used before each enum switch in this class.
                    typeName.getClass();
                    PropertyType propertyType;
                    // This is the same exact-match conversion as the icon column, so a new
                    // PropertyType value needs a case here.
                    switch (typeName) {
                        case "SWITCH":
                            propertyType = PropertyType.SWITCH;
                            break;
                        case "NUMERIC":
                            propertyType = PropertyType.NUMERIC;
                            break;
                        case "TEXT":
                            propertyType = PropertyType.TEXT;
                            break;
                        case "COORDINATE":
                            propertyType = PropertyType.COORDINATE;
                            break;
                        case "BUTTON":
                            propertyType = PropertyType.BUTTON;
                            break;
                        case "BOOLEAN":
                            propertyType = PropertyType.BOOLEAN;
                            break;
                        case "REGULATOR":
                            propertyType = PropertyType.REGULATOR;
                            break;
                        case "URL_IMAGE":
                            propertyType = PropertyType.URL_IMAGE;
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + typeName);
                    }
                    // The result is stored as the icon argument of WidgetPropertyDB. An unknown
                    // icon name throws and ends the whole load.
                    Icon2 widgetType = parseWidgetType(cursorQueryAsMatrixCursor.getString(5));
                    String parseStateOn = cursorQueryAsMatrixCursor.getString(6);
                    // Boolean columns are stored as integers: any non-zero value reads as true and
                    // 0 reads as false.
                    boolean parseStateOffEnabled = cursorQueryAsMatrixCursor.getInt(7) != 0;
                    String parseStateOff = cursorQueryAsMatrixCursor.getString(8);
                    String name = cursorQueryAsMatrixCursor.getString(9);
                    String qosName = cursorQueryAsMatrixCursor.getString(10);
                    // A NULL `qos` value throws here, before the switch.
                    qosName.getClass();
                    Qos qos;
                    // Only the three exact names QOS1, QOS2 and QOS3 are accepted. Any other text
                    // throws IllegalArgumentException.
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
                    boolean retained = cursorQueryAsMatrixCursor.getInt(11) != 0;
                    int timeOutCommand = cursorQueryAsMatrixCursor.getInt(12);
                    boolean topicOutEnabled = cursorQueryAsMatrixCursor.getInt(13) != 0;
                    long inSubId = cursorQueryAsMatrixCursor.getLong(14);
                    long outSubId = cursorQueryAsMatrixCursor.getLong(15);
                    // Only the in and out sub ids were collected and resolved. This id is passed
                    // to WidgetPropertyDB as a raw number, with no Sub object.
                    long commandResSubId = cursorQueryAsMatrixCursor.getLong(16);
                    boolean inJsonPathEnabled = cursorQueryAsMatrixCursor.getInt(17) != 0;
                    String outPostfix = cursorQueryAsMatrixCursor.getString(18);
                    boolean timeJsonPathEnabled = cursorQueryAsMatrixCursor.getInt(19) != 0;
                    String inJsonPath = cursorQueryAsMatrixCursor.getString(20);
                    String outPrefix = cursorQueryAsMatrixCursor.getString(21);
                    String timeJsonPath = cursorQueryAsMatrixCursor.getString(22);
                    float minValue = cursorQueryAsMatrixCursor.getFloat(23);
                    float maxValue = cursorQueryAsMatrixCursor.getFloat(24);
                    int countOfZero = cursorQueryAsMatrixCursor.getInt(25);
                    // The last argument, `is_active` from column 26, is read inline and converted
                    // from an integer to a boolean.
                    WidgetPropertyDB widgetPropertyDb = new WidgetPropertyDB(id, widgetId, brokerId, externalBrokerId, propertyType, widgetType, parseStateOn, parseStateOffEnabled, parseStateOff, name, qos, retained, timeOutCommand, topicOutEnabled, inSubId, outSubId, commandResSubId, inJsonPathEnabled, outPostfix, timeJsonPathEnabled, inJsonPath, outPrefix, timeJsonPath, minValue, maxValue, countOfZero, cursorQueryAsMatrixCursor.getInt(26) != 0);
                    // If no broker row matched this id, the value put in the first pass is still
                    // null, so the item receives a null broker. The same applies to the external
                    // broker and both subs.
                    BrokerEntity brokerEntity = (BrokerEntity) brokers.get(cursorQueryAsMatrixCursor.getLong(2));
                    BrokerEntity externalBrokerEntity = (BrokerEntity) externalBrokers.get(cursorQueryAsMatrixCursor.getLong(3));
                    Sub inSub = (Sub) inSubs.get(cursorQueryAsMatrixCursor.getLong(14));
                    Sub outSub = (Sub) outSubs.get(cursorQueryAsMatrixCursor.getLong(15));
                    // This list is never null, because the first pass created one for every
                    // property id. It may be empty.
                    ArrayList conditions = (ArrayList) executionConditions.get(cursorQueryAsMatrixCursor.getLong(0));
                    // Rows are appended in cursor order, so each widget's list keeps the order in
                    // which the query returned them.
                    properties.add(new WidgetPropertyItem(widgetPropertyDb, brokerEntity, externalBrokerEntity, inSub, outSub, conditions));
                }
            }
        } finally {
            // Closes the cursor even if an enum conversion or a child loader threw during either
            // pass.
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * Fills the broker entities for the `broker_id` keys collected by fillWidgetProperties,
     * replacing each matched key's null value with a BrokerEntity.
     */
    public final void fillBrokers(LongSparseArray2 map) {
        if (map.isEmpty()) {
            return;
        }
        // Broker ids are one entity per key, so this passes false. Its dispatcher argument differs
        // from the one fillBrokersAlt uses.
        if (map.size() > 999) {
            ProgressContent.loadInChunks(map, false, new ActionDispatcher(this, 5));
            return;
        }
        // BrokerEntity arguments are read by position from this list, from `id` at 0 through
        // `auto_connect` at 10.
        StringBuilder sb = new StringBuilder("SELECT `id`,`client_id`,`protocol`,`self_signed_cert`,`url`,`auth`,`port`,`name`,`login`,`pass`,`auto_connect` FROM `broker` WHERE `id` IN (");
        int argCount = StatementBinder.appendPlaceholders(map, sb, ")");
        TreeMap pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(argCount, sb.toString());
        int bindIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            bindIndex = StatementBinder.bindKey(map, i, roomSqlQueryAcquireStatement, bindIndex, bindIndex, 1);
        }
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(database, roomSqlQueryAcquireStatement, false);
        try {
            // If the result has no `id` column, the method returns before any entity is built.
            int columnIndex = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "id");
            if (columnIndex == -1) {
                return;
            }
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                long key = cursorQueryAsMatrixCursor.getLong(columnIndex);
                // Ids that were not requested are ignored, so the map's key set stays exactly the
                // collected broker ids.
                if (map.containsKey(key)) {
                    long id = cursorQueryAsMatrixCursor.getLong(0);
                    String clientId = cursorQueryAsMatrixCursor.getString(1);
                    String protocolName = cursorQueryAsMatrixCursor.getString(2);
                    // A NULL `protocol` value fails here with NullPointerException.
                    protocolName.getClass();
                    BrokerProtocol brokerProtocol;
                    // Only the exact names WS, SSL, TCP and WSS map to BrokerProtocol. Any other
                    // stored text throws and aborts the enclosing property load.
                    switch (protocolName) {
                        case "WS":
                            brokerProtocol = BrokerProtocol.WS;
                            break;
                        case "SSL":
                            brokerProtocol = BrokerProtocol.SSL;
                            break;
                        case "TCP":
                            brokerProtocol = BrokerProtocol.TCP;
                            break;
                        case "WSS":
                            brokerProtocol = BrokerProtocol.WSS;
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + protocolName);
                    }
                    // Columns 3, 5 and 10 are integer flags turned into booleans (non-zero is
                    // true). Column 6 is read as an int port.
                    map.put(new BrokerEntity(id, clientId, brokerProtocol, cursorQueryAsMatrixCursor.getInt(3) != 0, cursorQueryAsMatrixCursor.getString(4), cursorQueryAsMatrixCursor.getInt(5) != 0, cursorQueryAsMatrixCursor.getInt(6), cursorQueryAsMatrixCursor.getString(7), cursorQueryAsMatrixCursor.getString(8), cursorQueryAsMatrixCursor.getString(9), cursorQueryAsMatrixCursor.getInt(10) != 0), key);
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * Runs the same query and mapping as fillBrokers, but for the `external_broker_id` keys. It
     * hands large key sets to a different ActionDispatcher.
     */
    public final void fillBrokersAlt(LongSparseArray2 map) {
        if (map.isEmpty()) {
            return;
        }
        // A key set over 999 ids goes to loadInChunks with this loader's own dispatcher, not
        // fillBrokers' dispatcher.
        if (map.size() > 999) {
            ProgressContent.loadInChunks(map, false, new ActionDispatcher(this, 4));
            return;
        }
        StringBuilder sb = new StringBuilder("SELECT `id`,`client_id`,`protocol`,`self_signed_cert`,`url`,`auth`,`port`,`name`,`login`,`pass`,`auto_connect` FROM `broker` WHERE `id` IN (");
        int argCount = StatementBinder.appendPlaceholders(map, sb, ")");
        TreeMap pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(argCount, sb.toString());
        int bindIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            bindIndex = StatementBinder.bindKey(map, i, roomSqlQueryAcquireStatement, bindIndex, bindIndex, 1);
        }
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(database, roomSqlQueryAcquireStatement, false);
        try {
            // This early return leaves every external broker value null, so each property item
            // receives a null external broker.
            int columnIndex = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "id");
            if (columnIndex == -1) {
                return;
            }
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                long key = cursorQueryAsMatrixCursor.getLong(columnIndex);
                if (map.containsKey(key)) {
                    long id = cursorQueryAsMatrixCursor.getLong(0);
                    String clientId = cursorQueryAsMatrixCursor.getString(1);
                    String protocolName = cursorQueryAsMatrixCursor.getString(2);
                    // Same null guard and exact-name protocol mapping as in fillBrokers. A
                    // protocol added in one method must be added in both.
                    protocolName.getClass();
                    BrokerProtocol brokerProtocol;
                    switch (protocolName) {
                        case "WS":
                            brokerProtocol = BrokerProtocol.WS;
                            break;
                        case "SSL":
                            brokerProtocol = BrokerProtocol.SSL;
                            break;
                        case "TCP":
                            brokerProtocol = BrokerProtocol.TCP;
                            break;
                        case "WSS":
                            brokerProtocol = BrokerProtocol.WSS;
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + protocolName);
                    }
                    // put stores the entity under the queried id. Keys that never match keep the
                    // null placed by fillWidgetProperties.
                    map.put(new BrokerEntity(id, clientId, brokerProtocol, cursorQueryAsMatrixCursor.getInt(3) != 0, cursorQueryAsMatrixCursor.getString(4), cursorQueryAsMatrixCursor.getInt(5) != 0, cursorQueryAsMatrixCursor.getInt(6), cursorQueryAsMatrixCursor.getString(7), cursorQueryAsMatrixCursor.getString(8), cursorQueryAsMatrixCursor.getString(9), cursorQueryAsMatrixCursor.getInt(10) != 0), key);
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * Resolves the `in_sub_id` keys to Sub objects built from the `sub` table's id and value
     * columns.
     */
    public final void fillSubs(LongSparseArray2 map) {
        if (map.isEmpty()) {
            return;
        }
        // Sub ids are one entity per key, so the chunked path gets false.
        if (map.size() > 999) {
            ProgressContent.loadInChunks(map, false, new ActionDispatcher(this, 7));
            return;
        }
        StringBuilder sb = new StringBuilder("SELECT `id`,`value` FROM `sub` WHERE `id` IN (");
        int argCount = StatementBinder.appendPlaceholders(map, sb, ")");
        TreeMap pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(argCount, sb.toString());
        int bindIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            bindIndex = StatementBinder.bindKey(map, i, roomSqlQueryAcquireStatement, bindIndex, bindIndex, 1);
        }
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(database, roomSqlQueryAcquireStatement, false);
        try {
            // The method groups on `id`. If that column is absent, nothing is filled and the in
            // subs stay null.
            int columnIndex = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "id");
            if (columnIndex == -1) {
                return;
            }
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                long key = cursorQueryAsMatrixCursor.getLong(columnIndex);
                if (map.containsKey(key)) {
                    // Sub takes the id (column 0) and value (column 1) in that order.
                    map.put(new Sub(cursorQueryAsMatrixCursor.getLong(0), cursorQueryAsMatrixCursor.getString(1)), key);
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * Same query and mapping as fillSubs, used for the `out_sub_id` keys. It differs only in the
     * dispatcher passed for more than 999 keys.
     */
    public final void fillSubsAlt(LongSparseArray2 map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            ProgressContent.loadInChunks(map, false, new ActionDispatcher(this, 6));
            return;
        }
        StringBuilder sb = new StringBuilder("SELECT `id`,`value` FROM `sub` WHERE `id` IN (");
        int argCount = StatementBinder.appendPlaceholders(map, sb, ")");
        TreeMap pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(argCount, sb.toString());
        int bindIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            bindIndex = StatementBinder.bindKey(map, i, roomSqlQueryAcquireStatement, bindIndex, bindIndex, 1);
        }
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(database, roomSqlQueryAcquireStatement, false);
        try {
            int columnIndex = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "id");
            if (columnIndex == -1) {
                return;
            }
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                long key = cursorQueryAsMatrixCursor.getLong(columnIndex);
                // Requested ids only. A Sub row whose id was not collected never enters the
                // out-sub map.
                if (map.containsKey(key)) {
                    map.put(new Sub(cursorQueryAsMatrixCursor.getLong(0), cursorQueryAsMatrixCursor.getString(1)), key);
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * Appends one ExecutionConditionItem per `notification_execution_conditions` row to the list
     * under that row's widget_property_id. Each item is bundled with its sound, blink, event and
     * action notification lists. In the shown code the lists come from fillWidgetProperties' first
     * pass.
     */
    public final void fillExecutionConditions(LongSparseArray2 map) {
        if (map.isEmpty()) {
            return;
        }
        // The values are lists, so this passes true, matching the other list-valued loaders.
        if (map.size() > 999) {
            ProgressContent.loadInChunks(map, true, new ActionDispatcher(this, 3));
            return;
        }
        // Positions 0 to 6 used below follow this column order, with id first and
        // widget_property_id second.
        StringBuilder sb = new StringBuilder("SELECT `id`,`widget_property_id`,`enabled`,`not_equals_notification_value`,`equals_notification_value`,`less_notification_value`,`more_notification_value` FROM `notification_execution_conditions` WHERE `widget_property_id` IN (");
        int argCount = StatementBinder.appendPlaceholders(map, sb, ")");
        TreeMap pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(argCount, sb.toString());
        int bindIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            bindIndex = StatementBinder.bindKey(map, i, roomSqlQueryAcquireStatement, bindIndex, bindIndex, 1);
        }
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(database, roomSqlQueryAcquireStatement, true);
        try {
            // Rows group by the owning property id, which is the key of the caller's map.
            int columnIndex = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "widget_property_id");
            if (columnIndex == -1) {
                return;
            }
            // All four maps are keyed by the condition's own id (column 0), not by the property
            // id. That is the id the notification tables reference as execution_conditions_id.
            LongSparseArray2 sounds = new LongSparseArray2(null);
            LongSparseArray2 blinks = new LongSparseArray2(null);
            LongSparseArray2 events = new LongSparseArray2(null);
            LongSparseArray2 actions = new LongSparseArray2(null);
            // First pass: create an empty list per condition id for each notification kind.
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                // Each kind gets one empty list per condition id, so a condition with no sounds
                // still carries an empty list rather than null. The same holds for blinks, events
                // and actions.
                long soundsKey = cursorQueryAsMatrixCursor.getLong(0);
                if (!sounds.containsKey(soundsKey)) {
                    sounds.put(new ArrayList(), soundsKey);
                }
                long blinksKey = cursorQueryAsMatrixCursor.getLong(0);
                if (!blinks.containsKey(blinksKey)) {
                    blinks.put(new ArrayList(), blinksKey);
                }
                long eventsKey = cursorQueryAsMatrixCursor.getLong(0);
                if (!events.containsKey(eventsKey)) {
                    events.put(new ArrayList(), eventsKey);
                }
                long actionsKey = cursorQueryAsMatrixCursor.getLong(0);
                if (!actions.containsKey(actionsKey)) {
                    actions.put(new ArrayList(), actionsKey);
                }
            }
            // Rewinds to before row 0 so that the second pass sees every condition row again.
            cursorQueryAsMatrixCursor.moveToPosition(-1);
            // The four notification loaders must finish before the second pass, which reads their
            // filled lists.
            fillNotificationSounds(sounds);
            fillNotificationBlinks(blinks);
            fillNotificationEvents(events);
            fillNotificationActions(actions);
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                // Rows whose property id has no list in the caller's map are skipped.
                ArrayList arrayList = (ArrayList) map.get(cursorQueryAsMatrixCursor.getLong(columnIndex));
                if (arrayList != null) {
                    long id = cursorQueryAsMatrixCursor.getLong(0);
                    long widgetPropertyId = cursorQueryAsMatrixCursor.getLong(1);
                    boolean enabled = cursorQueryAsMatrixCursor.getInt(2) != 0;
                    // The value columns are nullable and are checked with isNull, so a NULL stays
                    // null rather than becoming an empty string.
                    String notEqualsValue = cursorQueryAsMatrixCursor.isNull(3) ? null : cursorQueryAsMatrixCursor.getString(3);
                    String equalsValue = cursorQueryAsMatrixCursor.isNull(4) ? null : cursorQueryAsMatrixCursor.getString(4);
                    // For the numeric bounds, isNull matters because getFloat on NULL would read
                    // 0.0, turning a missing bound into a real threshold of zero.
                    Float lessValue = cursorQueryAsMatrixCursor.isNull(5) ? null : Float.valueOf(cursorQueryAsMatrixCursor.getFloat(5));
                    Float moreValue = cursorQueryAsMatrixCursor.isNull(6) ? null : Float.valueOf(cursorQueryAsMatrixCursor.getFloat(6));
                    NotificationExecutionConditionsDB notificationExecutionConditionsDB = new NotificationExecutionConditionsDB(id, widgetPropertyId, enabled, notEqualsValue, equalsValue, lessValue, moreValue);
                    // These lookups cannot return null, because the first pass created a list for
                    // every condition id in this cursor.
                    ArrayList soundList = (ArrayList) sounds.get(cursorQueryAsMatrixCursor.getLong(0));
                    ArrayList blinkList = (ArrayList) blinks.get(cursorQueryAsMatrixCursor.getLong(0));
                    ArrayList eventList = (ArrayList) events.get(cursorQueryAsMatrixCursor.getLong(0));
                    ArrayList actionList = (ArrayList) actions.get(cursorQueryAsMatrixCursor.getLong(0));
                    // Each item shares the list objects held in the four maps, filled in place by
                    // the notification loaders.
                    arrayList.add(new ExecutionConditionItem(notificationExecutionConditionsDB, soundList, blinkList, eventList, actionList));
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * Appends NotificationBySoundDB rows to the lists keyed by execution condition id, from
     * `notification_by_sound`.
     */
    public final void fillNotificationSounds(LongSparseArray2 map) {
        if (map.isEmpty()) {
            return;
        }
        // The map values are lists, hence true. The dispatcher argument selects this loader's
        // chunked path.
        if (map.size() > 999) {
            ProgressContent.loadInChunks(map, true, new ActionDispatcher(this, 9));
            return;
        }
        StringBuilder sb = new StringBuilder("SELECT `id`,`execution_conditions_id`,`sound_path`,`enabled` FROM `notification_by_sound` WHERE `execution_conditions_id` IN (");
        int argCount = StatementBinder.appendPlaceholders(map, sb, ")");
        TreeMap pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(argCount, sb.toString());
        int bindIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            bindIndex = StatementBinder.bindKey(map, i, roomSqlQueryAcquireStatement, bindIndex, bindIndex, 1);
        }
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(database, roomSqlQueryAcquireStatement, false);
        try {
            // Rows group by execution_conditions_id. If that column is absent, every sound list
            // stays empty.
            int columnIndex = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "execution_conditions_id");
            if (columnIndex == -1) {
                return;
            }
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                // Only condition ids that have a list get rows. Other ids in the result are
                // dropped.
                ArrayList arrayList = (ArrayList) map.get(cursorQueryAsMatrixCursor.getLong(columnIndex));
                if (arrayList != null) {
                    long id = cursorQueryAsMatrixCursor.getLong(0);
                    long conditionsId = cursorQueryAsMatrixCursor.getLong(1);
                    String soundPath = cursorQueryAsMatrixCursor.getString(2);
                    boolean enabled = cursorQueryAsMatrixCursor.getInt(3) != 0;
                    // `enabled` is stored as an integer, and any non-zero value means enabled.
                    arrayList.add(new NotificationBySoundDB(id, conditionsId, soundPath, enabled));
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * Appends BlinkNotification rows from `notification_by_blink` to the lists keyed by execution
     * condition id.
     */
    public final void fillNotificationBlinks(LongSparseArray2 map) {
        if (map.isEmpty()) {
            return;
        }
        // Chunks key sets over 999 exactly as the sound loader does, with its own dispatcher
        // argument.
        if (map.size() > 999) {
            ProgressContent.loadInChunks(map, true, new ActionDispatcher(this, 1));
            return;
        }
        StringBuilder sb = new StringBuilder("SELECT `id`,`execution_conditions_id`,`color`,`enabled` FROM `notification_by_blink` WHERE `execution_conditions_id` IN (");
        int argCount = StatementBinder.appendPlaceholders(map, sb, ")");
        TreeMap pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(argCount, sb.toString());
        int bindIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            bindIndex = StatementBinder.bindKey(map, i, roomSqlQueryAcquireStatement, bindIndex, bindIndex, 1);
        }
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(database, roomSqlQueryAcquireStatement, false);
        try {
            int columnIndex = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "execution_conditions_id");
            if (columnIndex == -1) {
                return;
            }
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                ArrayList arrayList = (ArrayList) map.get(cursorQueryAsMatrixCursor.getLong(columnIndex));
                if (arrayList != null) {
                    // BlinkNotification takes the id, the condition id, `color` read as an int,
                    // and `enabled` converted from an integer to a boolean.
                    arrayList.add(new BlinkNotification(cursorQueryAsMatrixCursor.getLong(0), cursorQueryAsMatrixCursor.getLong(1), cursorQueryAsMatrixCursor.getInt(2), cursorQueryAsMatrixCursor.getInt(3) != 0));
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * Appends EventNotification rows from `notification_by_event` to the lists keyed by execution
     * condition id. Only the id, condition id and enabled flag are read.
     */
    public final void fillNotificationEvents(LongSparseArray2 map) {
        if (map.isEmpty()) {
            return;
        }
        // Key sets over 999 go through loadInChunks with true, as in the other notification
        // loaders.
        if (map.size() > 999) {
            ProgressContent.loadInChunks(map, true, new ActionDispatcher(this, 10));
            return;
        }
        StringBuilder sb = new StringBuilder("SELECT `id`,`execution_conditions_id`,`enabled` FROM `notification_by_event` WHERE `execution_conditions_id` IN (");
        int argCount = StatementBinder.appendPlaceholders(map, sb, ")");
        TreeMap pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(argCount, sb.toString());
        int bindIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            bindIndex = StatementBinder.bindKey(map, i, roomSqlQueryAcquireStatement, bindIndex, bindIndex, 1);
        }
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(database, roomSqlQueryAcquireStatement, false);
        try {
            int columnIndex = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "execution_conditions_id");
            if (columnIndex == -1) {
                return;
            }
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                ArrayList arrayList = (ArrayList) map.get(cursorQueryAsMatrixCursor.getLong(columnIndex));
                if (arrayList != null) {
                    // Positional reads: id at 0, condition id at 1, and the `enabled` integer at 2
                    // compared against zero.
                    arrayList.add(new EventNotification(cursorQueryAsMatrixCursor.getLong(0), cursorQueryAsMatrixCursor.getLong(1), cursorQueryAsMatrixCursor.getInt(2) != 0));
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * Appends NotificationByActionDB rows from `notification_by_action` to the lists keyed by
     * execution condition id.
     */
    public final void fillNotificationActions(LongSparseArray2 map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            ProgressContent.loadInChunks(map, true, new ActionDispatcher(this, 8));
            return;
        }
        StringBuilder sb = new StringBuilder("SELECT `id`,`execution_conditions_id`,`uri`,`enabled` FROM `notification_by_action` WHERE `execution_conditions_id` IN (");
        int argCount = StatementBinder.appendPlaceholders(map, sb, ")");
        TreeMap pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(argCount, sb.toString());
        int bindIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            bindIndex = StatementBinder.bindKey(map, i, roomSqlQueryAcquireStatement, bindIndex, bindIndex, 1);
        }
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(database, roomSqlQueryAcquireStatement, false);
        try {
            // If there is no execution_conditions_id column, the method returns early and the
            // action lists stay empty, but they are still non-null.
            int columnIndex = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "execution_conditions_id");
            if (columnIndex == -1) {
                return;
            }
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                ArrayList arrayList = (ArrayList) map.get(cursorQueryAsMatrixCursor.getLong(columnIndex));
                if (arrayList != null) {
                    long id = cursorQueryAsMatrixCursor.getLong(0);
                    long conditionsId = cursorQueryAsMatrixCursor.getLong(1);
                    // Column 2 (`uri`) is read with getString without an isNull check, and column
                    // 3 becomes the enabled flag.
                    arrayList.add(new NotificationByActionDB(id, conditionsId, cursorQueryAsMatrixCursor.getString(2), cursorQueryAsMatrixCursor.getInt(3) != 0));
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }
}
