/*
 * Converts widget-related enums to and from their stored text and fills caller-supplied
 * LongSparseArray2 maps with rows read by id from the broker, sub, widget,
 * notification_execution_conditions and four notification tables. Each load method takes a map
 * whose keys are the ids to fetch, binds those keys into one IN (...) query, and writes the
 * results back into that same map. Callers must therefore put the keys in first and read the map
 * afterwards. Maps with more than 999 keys are handed to ProgressContent.runInChunks together with
 * a RelationCallback built from this DAO. loadExecutionConditions is the one loader that calls
 * others: it collects condition ids, runs the four notification loaders on them, and then builds
 * items from the filled lists.
 */
package app.data.dao;


import android.database.Cursor;

import com.solderen.mqttclient.data.db.AppDatabase_Impl;

import app.data.upsert.UpsertAdapter;
import app.data.entity.BrokerEntity;
import app.data.entity.Sub;
import app.util.collections.LongSparseArray2;
import app.core.DatabaseHelperAdapter;
import app.core.EntityAdapter;
import app.factory.WidgetEntityFactory;
import app.layout.util.LayoutHelpers;
import app.model.BrokerProtocol;
import app.model.Icon2;
import app.model.PropertyType;
import app.model.Qos;
import app.support.ProgressContent;
import androidx.room.RoomSQLiteQuery;
import app.room.util.AppUtilsKt;
import app.room.binder.StatementBinder;
import app.widget.entity.BlinkNotification;
import app.widget.entity.EventNotification;
import app.widget.entity.NotificationByActionDB;
import app.widget.entity.NotificationBySoundDB;
import app.widget.entity.NotificationExecutionConditionsDB;
import app.widget.entity2.WidgetDB;
import app.widget.item.ExecutionConditionItem;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Built around one AppDatabase_Impl, which every load method queries; the enum converters are
 * static and use the DAO argument only for a null check.
 */
public final class WidgetDao {
    /**
     * Database passed to queryAsMatrixCursor by every loader in this class.
     */
    public final AppDatabase_Impl database;

    /**
     * InsertAdapter created with the argument 0 on the same database; it is public, so other code
     * reaches it directly.
     */
    public final InsertAdapter insertionAdapter;

    /**
     * Upsert adapter combining a WidgetEntityFactory and an EntityAdapter, both bound to this DAO
     * and the database, with the value 18 passed between them.
     */
    public final UpsertAdapter upsertionAdapter;

    /**
     * All fields are assigned here before any load method can run. Adapters that are built but not
     * stored are still constructed with this database and, where passed, this DAO.
     */
    public WidgetDao(AppDatabase_Impl roomDatabase) {
        this.database = roomDatabase;
        new DatabaseHelperAdapter(roomDatabase, 21);
        new EntityAdapter(this, roomDatabase, 0);
        this.insertionAdapter = new InsertAdapter(roomDatabase, 0);
        new InsertAdapter(roomDatabase, 1);
        // This EntityAdapter uses argument 1, unlike the unstored one above that uses 0, and it is
        // handed to the UpsertAdapter rather than kept in a field.
        this.upsertionAdapter = new UpsertAdapter(new WidgetEntityFactory(this, roomDatabase, 5), 18, new EntityAdapter(this, roomDatabase, 1));
    }

    /**
     * Maps a Qos to its stored text by ordinal position: ordinal 0 gives "QOS1", 1 gives "QOS2"
     * and 2 gives "QOS3". Because this method works from ordinals while stringToQos works from
     * names, reordering the Qos constants would change the text written without changing how it is
     * read back.
     */
    public static final String qosToString(WidgetDao widgetDao, Qos qos) {
        String str;
        // Calling getClass on the DAO only forces a NullPointerException when widgetDao is null;
        // the result is discarded. The other converters below do the same.
        widgetDao.getClass();
        int ordinal = qos.ordinal();
        if (ordinal == 0) {
            str = "QOS1";
        } else if (ordinal == 1) {
            str = "QOS2";
        } else {
            // Reached only for an ordinal above 2, which would require Qos to have more than three
            // constants.
            if (ordinal != 2) {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + qos);
            }
            str = "QOS3";
        }
        return str;
    }

    /**
     * Inverse of qosToString, matching exact text. "QOS2" returns Qos.QOS2, while a different case
     * such as "qos2" or any unlisted value throws IllegalArgumentException. A null string throws
     * NullPointerException from the string switch.
     */
    public static final Qos stringToQos(WidgetDao widgetDao, String str) {
        Qos qos;
        widgetDao.getClass();
        switch (str) {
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
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
        return qos;
    }

    /**
     * Stores a PropertyType by ordinal, covering ordinals 0 through 7; an ordinal of 8 or more
     * throws. For example, ordinal 5 is written as "REGULATOR", which stringToPropertyType turns
     * back into PropertyType.REGULATOR. The ordinal order and the names listed here must therefore
     * stay aligned for round trips to hold.
     */
    public static final String propertyTypeToString(WidgetDao widgetDao, PropertyType propertyType) {
        String str;
        widgetDao.getClass();
        switch (propertyType.ordinal()) {
            case 0:
                str = "TEXT";
                break;
            case 1:
                str = "BOOLEAN";
                break;
            case 2:
                str = "SWITCH";
                break;
            case 3:
                str = "BUTTON";
                break;
            case 4:
                str = "NUMERIC";
                break;
            case 5:
                str = "REGULATOR";
                break;
            case 6:
                str = "URL_IMAGE";
                break;
            case 7:
                str = "COORDINATE";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + propertyType);
        }
        return str;
    }

    /**
     * Reads a PropertyType from its exact stored name. The cases are listed in a different order
     * from propertyTypeToString, which does not matter for a string switch. Unknown text throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static final PropertyType stringToPropertyType(WidgetDao widgetDao, String str) {
        PropertyType propertyType;
        widgetDao.getClass();
        switch (str) {
            case "SWITCH":
                propertyType = PropertyType.SWITCH;
                break;
            case "NUMERIC":
                propertyType = PropertyType.NUMERIC;
                break;
            case "REGULATOR":
                propertyType = PropertyType.REGULATOR;
                break;
            case "URL_IMAGE":
                propertyType = PropertyType.URL_IMAGE;
                break;
            case "TEXT":
                propertyType = PropertyType.TEXT;
                break;
            case "COORDINATE":
                propertyType = PropertyType.COORDINATE;
                break;
            case "BOOLEAN":
                propertyType = PropertyType.BOOLEAN;
                break;
            case "BUTTON":
                propertyType = PropertyType.BUTTON;
                break;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
        return propertyType;
    }

    /**
     * Writes an Icon2 as text by ordinal, covering ordinals 0 through 25; for instance, ordinal 11
     * becomes "FLOOR_HEATING". A constant at ordinal 26 or beyond has no case and throws
     * IllegalArgumentException. Inserting a constant earlier in Icon2 would shift every later
     * ordinal onto the wrong name.
     */
    public static final String iconToString(WidgetDao widgetDao, Icon2 icon) {
        String str;
        widgetDao.getClass();
        switch (icon.ordinal()) {
            case 0:
                str = "NONE";
                break;
            case 1:
                str = "UNKNOWN";
                break;
            case 2:
                str = "LIGHT";
                break;
            case 3:
                str = "LAMP";
                break;
            case 4:
                str = "GAS";
                break;
            case 5:
                str = "FIRE";
                break;
            case 6:
                str = "MOTION";
                break;
            case 7:
                str = "WARNING";
                break;
            case 8:
                str = "HUMIDITY";
                break;
            case 9:
                str = "TEMP";
                break;
            case 10:
                str = "BATTERY";
                break;
            case 11:
                str = "FLOOR_HEATING";
                break;
            case 12:
                str = "ELECTRIC";
                break;
            case 13:
                str = "VOLTAGE";
                break;
            case 14:
                str = "AMPERE";
                break;
            case 15:
                str = "CURTAINS_OPENED";
                break;
            case 16:
                str = "CURTAINS_CLOSED";
                break;
            case 17:
                str = "IP_CAMERA";
                break;
            case 18:
                str = "ROUTER";
                break;
            case 19:
                str = "TV";
                break;
            case 20:
                str = "POWER";
                break;
            case 21:
                str = "COLD";
                break;
            case 22:
                str = "GARAGE";
                break;
            case 23:
                str = "PLANT";
                break;
            case 24:
                str = "UPDATE";
                break;
            case 25:
                str = "VENTILATION";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + icon);
        }
        return str;
    }

    /**
     * Parses the 26 names that iconToString writes back to Icon2 by exact match. Any other text,
     * including lower-case variants, throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static final Icon2 stringToIcon(WidgetDao widgetDao, String str) {
        Icon2 icon;
        widgetDao.getClass();
        switch (str) {
            case "MOTION":
                icon = Icon2.MOTION;
                break;
            case "ROUTER":
                icon = Icon2.ROUTER;
                break;
            case "UPDATE":
                icon = Icon2.UPDATE;
                break;
            case "VENTILATION":
                icon = Icon2.VENTILATION;
                break;
            case "IP_CAMERA":
                icon = Icon2.IP_CAMERA;
                break;
            case "CURTAINS_CLOSED":
                icon = Icon2.CURTAINS_CLOSED;
                break;
            case "CURTAINS_OPENED":
                icon = Icon2.CURTAINS_OPENED;
                break;
            case "TV":
                icon = Icon2.TV;
                break;
            case "GAS":
                icon = Icon2.GAS;
                break;
            case "COLD":
                icon = Icon2.COLD;
                break;
            case "FIRE":
                icon = Icon2.FIRE;
                break;
            case "LAMP":
                icon = Icon2.LAMP;
                break;
            case "NONE":
                icon = Icon2.NONE;
                break;
            case "TEMP":
                icon = Icon2.TEMP;
                break;
            case "LIGHT":
                icon = Icon2.LIGHT;
                break;
            case "PLANT":
                icon = Icon2.PLANT;
                break;
            case "POWER":
                icon = Icon2.POWER;
                break;
            case "BATTERY":
                icon = Icon2.BATTERY;
                break;
            case "UNKNOWN":
                icon = Icon2.UNKNOWN;
                break;
            case "ELECTRIC":
                icon = Icon2.ELECTRIC;
                break;
            case "FLOOR_HEATING":
                icon = Icon2.FLOOR_HEATING;
                break;
            case "HUMIDITY":
                icon = Icon2.HUMIDITY;
                break;
            case "VOLTAGE":
                icon = Icon2.VOLTAGE;
                break;
            case "WARNING":
                icon = Icon2.WARNING;
                break;
            case "AMPERE":
                icon = Icon2.AMPERE;
                break;
            case "GARAGE":
                icon = Icon2.GARAGE;
                break;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
        return icon;
    }

    /**
     * Replaces each value in map with the BrokerEntity whose broker.id equals its key. After the
     * call, a key with a matching row holds a new entity, and a key with no row keeps whatever
     * value it had. An empty map returns at once without touching the database.
     */
    public final void loadBrokers(LongSparseArray2<BrokerEntity> map) {
        if (map.isEmpty()) {
            return;
        }
        // SQLite allows at most 999 bound variables, so larger key sets are loaded in chunks
        if (map.size() > 999) {
            ProgressContent.runInChunks(map, false, new RelationCallback(this, 4));
            return;
        }
        // Column order in this SELECT fixes the cursor indexes read below: 0 is id, 2 is protocol
        // and 10 is auto_connect.
        StringBuilder sbUnsafeUberStatement = new StringBuilder("SELECT `id`,`client_id`,`protocol`,`self_signed_cert`,`url`,`auth`,`port`,`name`,`login`,`pass`,`auto_connect` FROM `broker` WHERE `id` IN (");
        // Appends the placeholders for the map's keys and the closing ")"; the returned count
        // sizes the statement acquired next.
        int size = StatementBinder.appendPlaceholders(map, sbUnsafeUberStatement, ")");
        String string = sbUnsafeUberStatement.toString();
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(size, string);
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < map.size(); keyIndex++) {
            // argIndex starts at 1, as SQLite argument numbering does, and each call's return
            // value becomes the index for the next key, so the keys are bound in map order.
            argIndex = StatementBinder.bindKeys(map, keyIndex, roomSqlQueryAcquireStatement, argIndex, argIndex, 1);
        }
        // The cursor is closed in the finally block on every exit path. That includes the early
        // return when the id column is absent and an exception from an unknown protocol.
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(this.database, roomSqlQueryAcquireStatement, false);
        try {
            // The column is looked up by name and -1 means it is missing, which the next check
            // handles by returning instead of throwing.
            int columnIndexOrThrow = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "id");
            // A result without an id column leaves the map exactly as the caller passed it.
            if (columnIndexOrThrow == -1) {
                return;
            }
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                long key = cursorQueryAsMatrixCursor.getLong(columnIndexOrThrow);
                // Rows are matched back to keys by the id column, so a row whose id is not a key
                // is skipped. A repeated id would overwrite the same slot.
                if (map.containsKey(key)) {
                    long id = cursorQueryAsMatrixCursor.getLong(0);
                    String clientId = cursorQueryAsMatrixCursor.getString(1);
                    String protocol = cursorQueryAsMatrixCursor.getString(2);
                    BrokerProtocol brokerProtocolValueOf;
                    // Any protocol text other than the four listed throws
                    // IllegalArgumentException, and null throws NullPointerException. Entities
                    // already stored for earlier rows stay in the map.
                    switch (protocol) {
                        case "WS":
                            brokerProtocolValueOf = BrokerProtocol.WS;
                            break;
                        case "SSL":
                            brokerProtocolValueOf = BrokerProtocol.SSL;
                            break;
                        case "TCP":
                            brokerProtocolValueOf = BrokerProtocol.TCP;
                            break;
                        case "WSS":
                            brokerProtocolValueOf = BrokerProtocol.WSS;
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + protocol);
                    }
                    // SQLite keeps these flags as integers: any non-zero value, such as 1 or 2,
                    // reads as true and only 0 reads as false.
                    boolean selfSignedCert = cursorQueryAsMatrixCursor.getInt(3) != 0;
                    String url = cursorQueryAsMatrixCursor.getString(4);
                    boolean auth = cursorQueryAsMatrixCursor.getInt(5) != 0;
                    int port = cursorQueryAsMatrixCursor.getInt(6);
                    String name = cursorQueryAsMatrixCursor.getString(7);
                    String login = cursorQueryAsMatrixCursor.getString(8);
                    String pass = cursorQueryAsMatrixCursor.getString(9);
                    boolean autoConnect = cursorQueryAsMatrixCursor.getInt(10) != 0;
                    // put takes the value first and the key second. The key comes from the id
                    // column found by name, while the entity's id comes from index 0, which is the
                    // same column in this SELECT.
                    map.put(new BrokerEntity(id, clientId, brokerProtocolValueOf, selfSignedCert, url, auth, port, name, login, pass, autoConnect), key);
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * Performs the same broker lookup as loadBrokers, with the same SQL and row mapping. The only
     * difference is the number 2 given to the RelationCallback used for maps above 999 keys.
     */
    public final void loadBrokersByIds(LongSparseArray2<BrokerEntity> map) {
        if (map.isEmpty()) {
            return;
        }
        // Same threshold as every loader here: maps of 999 keys or fewer go through the single
        // query below.
        if (map.size() > 999) {
            ProgressContent.runInChunks(map, false, new RelationCallback(this, 2));
            return;
        }
        StringBuilder sbUnsafeUberStatement = new StringBuilder("SELECT `id`,`client_id`,`protocol`,`self_signed_cert`,`url`,`auth`,`port`,`name`,`login`,`pass`,`auto_connect` FROM `broker` WHERE `id` IN (");
        int size = StatementBinder.appendPlaceholders(map, sbUnsafeUberStatement, ")");
        String string = sbUnsafeUberStatement.toString();
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(size, string);
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < map.size(); keyIndex++) {
            argIndex = StatementBinder.bindKeys(map, keyIndex, roomSqlQueryAcquireStatement, argIndex, argIndex, 1);
        }
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(this.database, roomSqlQueryAcquireStatement, false);
        try {
            // A missing id column returns early, and finally still closes the cursor.
            int columnIndexOrThrow = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "id");
            if (columnIndexOrThrow == -1) {
                return;
            }
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                long key = cursorQueryAsMatrixCursor.getLong(columnIndexOrThrow);
                // Only keys the caller put in the map receive an entity; the other rows are
                // ignored.
                if (map.containsKey(key)) {
                    long id = cursorQueryAsMatrixCursor.getLong(0);
                    String clientId = cursorQueryAsMatrixCursor.getString(1);
                    String protocol = cursorQueryAsMatrixCursor.getString(2);
                    BrokerProtocol brokerProtocolValueOf;
                    switch (protocol) {
                        case "WS":
                            brokerProtocolValueOf = BrokerProtocol.WS;
                            break;
                        case "SSL":
                            brokerProtocolValueOf = BrokerProtocol.SSL;
                            break;
                        case "TCP":
                            brokerProtocolValueOf = BrokerProtocol.TCP;
                            break;
                        case "WSS":
                            brokerProtocolValueOf = BrokerProtocol.WSS;
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + protocol);
                    }
                    boolean selfSignedCert = cursorQueryAsMatrixCursor.getInt(3) != 0;
                    String url = cursorQueryAsMatrixCursor.getString(4);
                    boolean auth = cursorQueryAsMatrixCursor.getInt(5) != 0;
                    int port = cursorQueryAsMatrixCursor.getInt(6);
                    String name = cursorQueryAsMatrixCursor.getString(7);
                    String login = cursorQueryAsMatrixCursor.getString(8);
                    String pass = cursorQueryAsMatrixCursor.getString(9);
                    boolean autoConnect = cursorQueryAsMatrixCursor.getInt(10) != 0;
                    map.put(new BrokerEntity(id, clientId, brokerProtocolValueOf, selfSignedCert, url, auth, port, name, login, pass, autoConnect), key);
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * One-to-many loader. Map keys are notification_execution_conditions ids, and each value must
     * already be a list, to which every notification_by_action row with that
     * execution_conditions_id is appended. Existing list contents are kept, so a list that already
     * holds entries grows rather than being replaced.
     */
    public final void loadActionNotifications(LongSparseArray2<ArrayList<NotificationByActionDB>> map) {
        if (map.isEmpty()) {
            return;
        }
        // Unlike the single-value loaders, which pass false, every list-valued loader passes true
        // to runInChunks.
        if (map.size() > 999) {
            ProgressContent.runInChunks(map, true, new RelationCallback(this, 6));
            return;
        }
        StringBuilder sbUnsafeUberStatement = new StringBuilder("SELECT `id`,`execution_conditions_id`,`uri`,`enabled` FROM `notification_by_action` WHERE `execution_conditions_id` IN (");
        int size = StatementBinder.appendPlaceholders(map, sbUnsafeUberStatement, ")");
        String string = sbUnsafeUberStatement.toString();
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(size, string);
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < map.size(); keyIndex++) {
            argIndex = StatementBinder.bindKeys(map, keyIndex, roomSqlQueryAcquireStatement, argIndex, argIndex, 1);
        }
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(this.database, roomSqlQueryAcquireStatement, false);
        try {
            // Rows are grouped by execution_conditions_id, located by name, while the entity
            // fields are read by position in SELECT order.
            int columnIndexOrThrow = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "execution_conditions_id");
            if (columnIndexOrThrow == -1) {
                return;
            }
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                // getOrNull gives null for an id that is not a key, so such rows are dropped.
                ArrayList<NotificationByActionDB> arrayListOrNull = map.getOrNull(cursorQueryAsMatrixCursor.getLong(columnIndexOrThrow));
                if (arrayListOrNull != null) {
                    // Built from id, execution_conditions_id, uri and the enabled flag, where any
                    // non-zero integer counts as true. Two rows for condition 7 both land in the
                    // list under key 7, in cursor order.
                    arrayListOrNull.add(new NotificationByActionDB(cursorQueryAsMatrixCursor.getLong(0), cursorQueryAsMatrixCursor.getLong(1), cursorQueryAsMatrixCursor.getString(2), cursorQueryAsMatrixCursor.getInt(3) != 0));
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * Fills caller-supplied lists with notification_by_blink rows grouped by
     * execution_conditions_id, following the same steps as loadActionNotifications.
     */
    public final void loadBlinkNotifications(LongSparseArray2<ArrayList<BlinkNotification>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            ProgressContent.runInChunks(map, true, new RelationCallback(this, 9));
            return;
        }
        // Index 2 here is color, an integer column, where the action table has uri.
        StringBuilder sbUnsafeUberStatement = new StringBuilder("SELECT `id`,`execution_conditions_id`,`color`,`enabled` FROM `notification_by_blink` WHERE `execution_conditions_id` IN (");
        int size = StatementBinder.appendPlaceholders(map, sbUnsafeUberStatement, ")");
        String string = sbUnsafeUberStatement.toString();
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(size, string);
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < map.size(); keyIndex++) {
            argIndex = StatementBinder.bindKeys(map, keyIndex, roomSqlQueryAcquireStatement, argIndex, argIndex, 1);
        }
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(this.database, roomSqlQueryAcquireStatement, false);
        try {
            int columnIndexOrThrow = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "execution_conditions_id");
            if (columnIndexOrThrow == -1) {
                return;
            }
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                ArrayList<BlinkNotification> arrayListOrNull = map.getOrNull(cursorQueryAsMatrixCursor.getLong(columnIndexOrThrow));
                if (arrayListOrNull != null) {
                    // color is passed through as the raw int from index 2; enabled at index 3 is
                    // true for any non-zero value.
                    arrayListOrNull.add(new BlinkNotification(cursorQueryAsMatrixCursor.getLong(0), cursorQueryAsMatrixCursor.getLong(1), cursorQueryAsMatrixCursor.getInt(2), cursorQueryAsMatrixCursor.getInt(3) != 0));
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * Appends notification_by_event rows to the list stored under each execution_conditions_id
     * key. These rows carry only id, condition id and enabled.
     */
    public final void loadEventNotifications(LongSparseArray2<ArrayList<EventNotification>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            ProgressContent.runInChunks(map, true, new RelationCallback(this, 7));
            return;
        }
        // Only three columns are selected, so enabled sits at index 2 rather than 3 as in the
        // other notification tables.
        StringBuilder sbUnsafeUberStatement = new StringBuilder("SELECT `id`,`execution_conditions_id`,`enabled` FROM `notification_by_event` WHERE `execution_conditions_id` IN (");
        int size = StatementBinder.appendPlaceholders(map, sbUnsafeUberStatement, ")");
        String string = sbUnsafeUberStatement.toString();
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(size, string);
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < map.size(); keyIndex++) {
            argIndex = StatementBinder.bindKeys(map, keyIndex, roomSqlQueryAcquireStatement, argIndex, argIndex, 1);
        }
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(this.database, roomSqlQueryAcquireStatement, false);
        try {
            int columnIndexOrThrow = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "execution_conditions_id");
            if (columnIndexOrThrow == -1) {
                return;
            }
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                ArrayList<EventNotification> arrayListOrNull = map.getOrNull(cursorQueryAsMatrixCursor.getLong(columnIndexOrThrow));
                if (arrayListOrNull != null) {
                    // Three-argument form, because the event entity has no payload column besides
                    // the enabled flag.
                    arrayListOrNull.add(new EventNotification(cursorQueryAsMatrixCursor.getLong(0), cursorQueryAsMatrixCursor.getLong(1), cursorQueryAsMatrixCursor.getInt(2) != 0));
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * Same pattern for notification_by_sound: each row is appended to the list under its
     * execution_conditions_id.
     */
    public final void loadSoundNotifications(LongSparseArray2<ArrayList<NotificationBySoundDB>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            ProgressContent.runInChunks(map, true, new RelationCallback(this, 8));
            return;
        }
        StringBuilder sbUnsafeUberStatement = new StringBuilder("SELECT `id`,`execution_conditions_id`,`sound_path`,`enabled` FROM `notification_by_sound` WHERE `execution_conditions_id` IN (");
        int size = StatementBinder.appendPlaceholders(map, sbUnsafeUberStatement, ")");
        String string = sbUnsafeUberStatement.toString();
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(size, string);
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < map.size(); keyIndex++) {
            argIndex = StatementBinder.bindKeys(map, keyIndex, roomSqlQueryAcquireStatement, argIndex, argIndex, 1);
        }
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(this.database, roomSqlQueryAcquireStatement, false);
        try {
            int columnIndexOrThrow = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "execution_conditions_id");
            if (columnIndexOrThrow == -1) {
                return;
            }
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                ArrayList<NotificationBySoundDB> arrayListOrNull = map.getOrNull(cursorQueryAsMatrixCursor.getLong(columnIndexOrThrow));
                if (arrayListOrNull != null) {
                    // sound_path is passed through as read, without the isNull check that
                    // loadExecutionConditions uses for its optional columns.
                    arrayListOrNull.add(new NotificationBySoundDB(cursorQueryAsMatrixCursor.getLong(0), cursorQueryAsMatrixCursor.getLong(1), cursorQueryAsMatrixCursor.getString(2), cursorQueryAsMatrixCursor.getInt(3) != 0));
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * Fills map, keyed by widget_property_id, with lists of ExecutionConditionItem, each holding a
     * condition row and its four notification lists. For example, for property key 3 with
     * condition rows 7 and 9, the list under 3 gets two items. The sound, blink, event and action
     * maps each get keys 7 and 9, so their loaders can fill them before the items are built.
     */
    public final void loadExecutionConditions(LongSparseArray2<ArrayList<ExecutionConditionItem>> map) {
        if (map.isEmpty()) {
            return;
        }
        // Above 999 keys, the work goes through runInChunks with RelationCallback number 3 instead
        // of the query below.
        if (map.size() > 999) {
            ProgressContent.runInChunks(map, true, new RelationCallback(this, 3));
            return;
        }
        // The two optional text columns and two optional numeric columns at indexes 3 to 6 are
        // read below with isNull checks.
        StringBuilder sbUnsafeUberStatement = new StringBuilder("SELECT `id`,`widget_property_id`,`enabled`,`not_equals_notification_value`,`equals_notification_value`,`less_notification_value`,`more_notification_value` FROM `notification_execution_conditions` WHERE `widget_property_id` IN (");
        int size = StatementBinder.appendPlaceholders(map, sbUnsafeUberStatement, ")");
        String string = sbUnsafeUberStatement.toString();
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(size, string);
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < map.size(); keyIndex++) {
            argIndex = StatementBinder.bindKeys(map, keyIndex, roomSqlQueryAcquireStatement, argIndex, argIndex, 1);
        }
        // This is the only query here that passes true as the last argument. The cursor is walked
        // twice, so it is rewound with moveToPosition rather than queried again.
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(this.database, roomSqlQueryAcquireStatement, true);
        try {
            // Items are grouped by widget_property_id, while the nested notification lists are
            // keyed by the condition's own id at index 0.
            int columnIndexOrThrow = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "widget_property_id");
            if (columnIndexOrThrow == -1) {
                return;
            }
            // Each map starts empty and gets one empty list per distinct condition id, which is
            // the shape the notification loaders fill.
            LongSparseArray2<ArrayList<NotificationBySoundDB>> soundMap = new LongSparseArray2<>(null);
            LongSparseArray2<ArrayList<BlinkNotification>> blinkMap = new LongSparseArray2<>(null);
            LongSparseArray2<ArrayList<EventNotification>> eventMap = new LongSparseArray2<>(null);
            LongSparseArray2<ArrayList<NotificationByActionDB>> actionMap = new LongSparseArray2<>(null);
            // First pass: collect the condition ids whose notifications must be loaded
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                // Index 0 is the condition id; it is read once for each of the four maps and
                // yields the same value each time.
                long soundKey = cursorQueryAsMatrixCursor.getLong(0);
                // The containsKey check keeps a single list per id even if the cursor returns an
                // id twice, so notifications are never split across replaced lists.
                if (!soundMap.containsKey(soundKey)) {
                    soundMap.put(new ArrayList<>(), soundKey);
                }
                long blinkKey = cursorQueryAsMatrixCursor.getLong(0);
                if (!blinkMap.containsKey(blinkKey)) {
                    blinkMap.put(new ArrayList<>(), blinkKey);
                }
                long eventKey = cursorQueryAsMatrixCursor.getLong(0);
                if (!eventMap.containsKey(eventKey)) {
                    eventMap.put(new ArrayList<>(), eventKey);
                }
                long actionKey = cursorQueryAsMatrixCursor.getLong(0);
                if (!actionMap.containsKey(actionKey)) {
                    actionMap.put(new ArrayList<>(), actionKey);
                }
            }
            // Rewinds to before the first row so the second moveToNext loop starts again at row 0.
            // Without this, the second loop would see no rows and map would stay unfilled.
            cursorQueryAsMatrixCursor.moveToPosition(-1);
            // The four nested loads run before any item is created, so the lists handed to the
            // items are already filled. Each makes its own query and chunks on its own if it has
            // more than 999 ids.
            loadSoundNotifications(soundMap);
            loadBlinkNotifications(blinkMap);
            loadEventNotifications(eventMap);
            loadActionNotifications(actionMap);
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                // Rows whose widget_property_id is not a key of map are skipped, even though their
                // notifications were still loaded above.
                ArrayList<ExecutionConditionItem> arrayListOrNull = map.getOrNull(cursorQueryAsMatrixCursor.getLong(columnIndexOrThrow));
                if (arrayListOrNull != null) {
                    long id = cursorQueryAsMatrixCursor.getLong(0);
                    long widgetPropertyId = cursorQueryAsMatrixCursor.getLong(1);
                    boolean enabled = cursorQueryAsMatrixCursor.getInt(2) != 0;
                    // A NULL column becomes a null reference rather than a default value, so an
                    // absent threshold stays distinct from empty text or 0.0.
                    String notEqualsValue = cursorQueryAsMatrixCursor.isNull(3) ? null : cursorQueryAsMatrixCursor.getString(3);
                    String equalsValue = cursorQueryAsMatrixCursor.isNull(4) ? null : cursorQueryAsMatrixCursor.getString(4);
                    // isNull is checked first, so a stored NULL is never read as 0.0f before
                    // boxing with Float.valueOf.
                    Float lessValue = cursorQueryAsMatrixCursor.isNull(5) ? null : Float.valueOf(cursorQueryAsMatrixCursor.getFloat(5));
                    Float moreValue = cursorQueryAsMatrixCursor.isNull(6) ? null : Float.valueOf(cursorQueryAsMatrixCursor.getFloat(6));
                    NotificationExecutionConditionsDB notificationExecutionConditionsDB = new NotificationExecutionConditionsDB(id, widgetPropertyId, enabled, notEqualsValue, equalsValue, lessValue, moreValue);
                    // These lookups use the same id collected in the first pass, so each returns
                    // the list created for that id, which is empty if no notification matched.
                    ArrayList<NotificationBySoundDB> orNull = soundMap.getOrNull(cursorQueryAsMatrixCursor.getLong(0));
                    ArrayList<BlinkNotification> orNull2 = blinkMap.getOrNull(cursorQueryAsMatrixCursor.getLong(0));
                    ArrayList<EventNotification> orNull3 = eventMap.getOrNull(cursorQueryAsMatrixCursor.getLong(0));
                    ArrayList<NotificationByActionDB> orNull4 = actionMap.getOrNull(cursorQueryAsMatrixCursor.getLong(0));
                    arrayListOrNull.add(new ExecutionConditionItem(notificationExecutionConditionsDB, orNull, orNull2, orNull3, orNull4));
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * Replaces the value under each key with a Sub built from the sub row whose id equals that
     * key. Keys with no row keep their prior value.
     */
    public final void loadSubscriptions(LongSparseArray2<Sub> map) {
        if (map.isEmpty()) {
            return;
        }
        // Chunked with RelationCallback number 5, where loadSubscriptionValues uses 1; the query
        // and mapping are otherwise the same.
        if (map.size() > 999) {
            ProgressContent.runInChunks(map, false, new RelationCallback(this, 5));
            return;
        }
        // index 0 is id and index 1 is value, matching the reads in the loop.
        StringBuilder sbUnsafeUberStatement = new StringBuilder("SELECT `id`,`value` FROM `sub` WHERE `id` IN (");
        int size = StatementBinder.appendPlaceholders(map, sbUnsafeUberStatement, ")");
        String string = sbUnsafeUberStatement.toString();
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(size, string);
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < map.size(); keyIndex++) {
            argIndex = StatementBinder.bindKeys(map, keyIndex, roomSqlQueryAcquireStatement, argIndex, argIndex, 1);
        }
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(this.database, roomSqlQueryAcquireStatement, false);
        try {
            // If the id column cannot be found, the method returns with the map untouched and the
            // cursor closed by finally.
            int columnIndexOrThrow = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "id");
            if (columnIndexOrThrow == -1) {
                return;
            }
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                long key = cursorQueryAsMatrixCursor.getLong(columnIndexOrThrow);
                // Only keys already present are written, so rows never add new keys to the map.
                if (map.containsKey(key)) {
                    long id = cursorQueryAsMatrixCursor.getLong(0);
                    String value = cursorQueryAsMatrixCursor.getString(1);
                    // value is read without an isNull check and passed straight to the Sub
                    // constructor together with the row id.
                    map.put(new Sub(id, value), key);
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * Same lookup as loadSubscriptions against the sub table. Both give identical results for maps
     * of up to 999 keys and differ only in the callback number used above that.
     */
    public final void loadSubscriptionValues(LongSparseArray2<Sub> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            ProgressContent.runInChunks(map, false, new RelationCallback(this, 1));
            return;
        }
        StringBuilder sbUnsafeUberStatement = new StringBuilder("SELECT `id`,`value` FROM `sub` WHERE `id` IN (");
        int size = StatementBinder.appendPlaceholders(map, sbUnsafeUberStatement, ")");
        String string = sbUnsafeUberStatement.toString();
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(size, string);
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < map.size(); keyIndex++) {
            argIndex = StatementBinder.bindKeys(map, keyIndex, roomSqlQueryAcquireStatement, argIndex, argIndex, 1);
        }
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(this.database, roomSqlQueryAcquireStatement, false);
        try {
            int columnIndexOrThrow = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "id");
            if (columnIndexOrThrow == -1) {
                return;
            }
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                long key = cursorQueryAsMatrixCursor.getLong(columnIndexOrThrow);
                if (map.containsKey(key)) {
                    long id = cursorQueryAsMatrixCursor.getLong(0);
                    String value = cursorQueryAsMatrixCursor.getString(1);
                    map.put(new Sub(id, value), key);
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }

    /**
     * Fills WidgetDB values keyed by widget id, reading id, group_id, name, is_active and position
     * in that order.
     */
    public final void loadWidgets(LongSparseArray2<WidgetDB> map) {
        if (map.isEmpty()) {
            return;
        }
        // Above 999 keys, RelationCallback number 0 takes over.
        if (map.size() > 999) {
            ProgressContent.runInChunks(map, false, new RelationCallback(this, 0));
            return;
        }
        // Column positions here match the indexes read below: 1 is group_id and 4 is position.
        StringBuilder sbUnsafeUberStatement = new StringBuilder("SELECT `id`,`group_id`,`name`,`is_active`,`position` FROM `widget` WHERE `id` IN (");
        int size = StatementBinder.appendPlaceholders(map, sbUnsafeUberStatement, ")");
        String string = sbUnsafeUberStatement.toString();
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSqlQueryAcquireStatement = LayoutHelpers.acquireStatement(size, string);
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < map.size(); keyIndex++) {
            argIndex = StatementBinder.bindKeys(map, keyIndex, roomSqlQueryAcquireStatement, argIndex, argIndex, 1);
        }
        Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(this.database, roomSqlQueryAcquireStatement, false);
        try {
            // The early return inside try still reaches finally, so the cursor is closed and the
            // map is left unchanged.
            int columnIndexOrThrow = LayoutHelpers.findColumnIndex(cursorQueryAsMatrixCursor, "id");
            if (columnIndexOrThrow == -1) {
                return;
            }
            while (cursorQueryAsMatrixCursor.moveToNext()) {
                long key = cursorQueryAsMatrixCursor.getLong(columnIndexOrThrow);
                // Keys the caller did not supply never gain entries from this query.
                if (map.containsKey(key)) {
                    long id = cursorQueryAsMatrixCursor.getLong(0);
                    long groupId = cursorQueryAsMatrixCursor.getLong(1);
                    String name = cursorQueryAsMatrixCursor.getString(2);
                    // is_active follows the same rule as the other flags: 0 is false, and any
                    // other value is true.
                    boolean isActive = cursorQueryAsMatrixCursor.getInt(3) != 0;
                    int position = cursorQueryAsMatrixCursor.getInt(4);
                    // The new WidgetDB replaces whatever value the caller had stored for that id.
                    map.put(new WidgetDB(id, groupId, name, isActive, position), key);
                }
            }
        } finally {
            cursorQueryAsMatrixCursor.close();
        }
    }
}
