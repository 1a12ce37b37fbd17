/*
 * Turns the rows of a Room query into widget objects or into lists of strings, and the kind field
 * picks which path call() takes. Kinds 0 and 1 build at most one WidgetPropertyItem, from the
 * first row. Kinds 2 and 3 collect the first column of every row as strings. Kind 4 and every
 * other kind build a list of WidgetItem objects. The object-building paths run inside a
 * transaction on the DAO's database and read the cursor twice: a first pass hands key columns of
 * each row to o_2 objects through j, the DAO's load methods then receive those objects, and a
 * second pass builds results that take related objects back out with e.
 */
package app.data.dao;

import android.database.Cursor;

import app.data.entity.BrokerEntity;
import app.data.entity.Sub;
import app.widget.item.WidgetItem;
import app.widget.item.WidgetPropertyItem;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.model.Icon2;
import app.model.PropertyType;
import app.model.Qos;
import r.o_2;
import app.widget.entity2.WidgetDB;
import app.widget.entity2.WidgetPropertyDB;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Runs one of the widget DAO's queries, chosen by kind.
public final class WidgetQueryCallable implements Callable {
    /**
     * Selects the branch of call(): the values 0 to 4 each have their own case, and any other
     * value takes the default case. finalize() also reads it to decide whether the query still has
     * to be released.
     */
    public final int kind;
    /**
     * Supplies the database that every branch reads, plus the converter and load methods that the
     * object-building branches call. It is final, so it never changes after construction.
     */
    public final WidgetDao dao;
    /**
     * The prepared Room query to run. RoomSQLiteQuery.release hands it back to Room's shared pool,
     * so it must not be run again once a branch has released it.
     */
    public final RoomSQLiteQuery query;

    /**
     * The arguments arrive as dao, query, kind, but the fields are assigned kind first. The order
     * has no effect, because nothing reads the fields during construction.
     */
    public WidgetQueryCallable(WidgetDao widgetDao, RoomSQLiteQuery roomSqlQuery, int i) {
        this.kind = i;
        this.dao = widgetDao;
        this.query = roomSqlQuery;
    }

    /**
     * Dispatches on kind and returns one of three things: a WidgetPropertyItem or null for kinds 0
     * and 1, a list of strings for kinds 2 and 3, or a list of WidgetItem for every other kind.
     * The declared result is Object, so callers must cast according to the kind they constructed
     * with.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        // No case has a break, because each one ends by returning or by throwing, so none falls
        // into the next.
        switch (this.kind) {
            // Kind 0 builds a single WidgetPropertyItem from the first row. It attaches two
            // brokers, two subscriptions and a list looked up by the row's id, and releases the
            // query when done.
            case 0:
                WidgetDao widgetDao = this.dao;
                // Reading the cursor, the five load calls and building the item all happen between
                // beginTransaction and endTransaction. If anything throws before
                // setTransactionSuccessful, endTransaction ends the transaction without marking it
                // successful, and Room rolls it back.
                widgetDao.database.beginTransaction();
                try {
                    // The query result is read through this cursor. It is closed in the inner
                    // finally, which runs before the outer finally ends the transaction.
                    Cursor queryAsMatrixCursor = h6.a_2.Q(widgetDao.database, this.query, true);
                    try {
                        // The 27 index lookups pass column names in the same order as the 27
                        // arguments later given to WidgetPropertyDB, so the constructor call can
                        // be checked against this list.
                        int columnIndexOrThrow = d3.a_2.u(queryAsMatrixCursor, "id");
                        int columnIndexOrThrow2 = d3.a_2.u(queryAsMatrixCursor, "widget_id");
                        int columnIndexOrThrow3 = d3.a_2.u(queryAsMatrixCursor, "broker_id");
                        int columnIndexOrThrow4 = d3.a_2.u(queryAsMatrixCursor, "external_broker_id");
                        int columnIndexOrThrow5 = d3.a_2.u(queryAsMatrixCursor, "type");
                        int columnIndexOrThrow6 = d3.a_2.u(queryAsMatrixCursor, "icon");
                        int columnIndexOrThrow7 = d3.a_2.u(queryAsMatrixCursor, "parse_state_on");
                        int columnIndexOrThrow8 = d3.a_2.u(queryAsMatrixCursor, "parse_state_off_enabled");
                        int columnIndexOrThrow9 = d3.a_2.u(queryAsMatrixCursor, "parse_state_off");
                        int columnIndexOrThrow10 = d3.a_2.u(queryAsMatrixCursor, "name");
                        int columnIndexOrThrow11 = d3.a_2.u(queryAsMatrixCursor, "qos");
                        int columnIndexOrThrow12 = d3.a_2.u(queryAsMatrixCursor, "retained");
                        int columnIndexOrThrow13 = d3.a_2.u(queryAsMatrixCursor, "time_out_command");
                        int columnIndexOrThrow14 = d3.a_2.u(queryAsMatrixCursor, "topic_out_enabled");
                        int columnIndexOrThrow15 = d3.a_2.u(queryAsMatrixCursor, "in_sub_id");
                        int columnIndexOrThrow16 = d3.a_2.u(queryAsMatrixCursor, "out_sub_id");
                        int columnIndexOrThrow17 = d3.a_2.u(queryAsMatrixCursor, "command_res_sub_id");
                        int columnIndexOrThrow18 = d3.a_2.u(queryAsMatrixCursor, "in_json_path_enabled");
                        int columnIndexOrThrow19 = d3.a_2.u(queryAsMatrixCursor, "out_postfix");
                        int columnIndexOrThrow20 = d3.a_2.u(queryAsMatrixCursor, "time_json_path_enabled");
                        int columnIndexOrThrow21 = d3.a_2.u(queryAsMatrixCursor, "in_json_path");
                        int columnIndexOrThrow22 = d3.a_2.u(queryAsMatrixCursor, "out_prefix");
                        int columnIndexOrThrow23 = d3.a_2.u(queryAsMatrixCursor, "time_json_path");
                        int columnIndexOrThrow24 = d3.a_2.u(queryAsMatrixCursor, "min_value");
                        int columnIndexOrThrow25 = d3.a_2.u(queryAsMatrixCursor, "max_value");
                        int columnIndexOrThrow26 = d3.a_2.u(queryAsMatrixCursor, "count_of_zero");
                        int columnIndexOrThrow27 = d3.a_2.u(queryAsMatrixCursor, "is_active");
                        // Five o_2 objects receive keys during the first pass: broker_id,
                        // external_broker_id, in_sub_id, out_sub_id and the row id. The first four
                        // are given null with each key, and the fifth is given an empty ArrayList.
                        o_2 longSparseArray = new o_2(null);
                        o_2 longSparseArray2 = new o_2(null);
                        o_2 longSparseArray3 = new o_2(null);
                        o_2 longSparseArray4 = new o_2(null);
                        o_2 longSparseArray5 = new o_2(null);
                        // First pass collects the keys of the related rows to load.
                        while (queryAsMatrixCursor.moveToNext()) {
                            // Every row's key is passed to j with null, even when the same key
                            // appears on several rows. The related value is taken out later with
                            // e, using the same column.
                            longSparseArray.j(null, queryAsMatrixCursor.getLong(columnIndexOrThrow3));
                            longSparseArray2.j(null, queryAsMatrixCursor.getLong(columnIndexOrThrow4));
                            longSparseArray3.j(null, queryAsMatrixCursor.getLong(columnIndexOrThrow15));
                            longSparseArray4.j(null, queryAsMatrixCursor.getLong(columnIndexOrThrow16));
                            long j = queryAsMatrixCursor.getLong(columnIndexOrThrow);
                            // An empty ArrayList is passed for an id only when d returns false for
                            // that id, so a second row with the same id does not call j again with
                            // a new list.
                            if (!longSparseArray5.d(j)) {
                                longSparseArray5.j(new ArrayList(), j);
                            }
                        }
                        // Moves the cursor back to before the first row after the first pass has
                        // run it past the last row. The build step below uses moveToFirst, which
                        // works from any position.
                        queryAsMatrixCursor.moveToPosition(-1);
                        // The five load calls receive the filled o_2 objects, and the build step
                        // reads back from those same objects with e. The loads must therefore stay
                        // after the first pass and before the build.
                        widgetDao.loadBrokers(longSparseArray);
                        widgetDao.loadBrokersByIds(longSparseArray2);
                        widgetDao.loadSubscriptions(longSparseArray3);
                        widgetDao.loadSubscriptionValues(longSparseArray4);
                        widgetDao.loadExecutionConditions(longSparseArray5);
                        // Stays null when the result has no rows, and that null is what kind 0
                        // returns in that case.
                        WidgetPropertyItem widgetPropertyItem = null;
                        // Only the first row becomes an item, even though the first pass gathered
                        // keys from every row. moveToFirst returns false on an empty cursor.
                        if (queryAsMatrixCursor.moveToFirst()) {
                            // Boolean fields are stored as integers and read as getInt != 0, so 1
                            // or any other non-zero value gives true and 0 gives false. The type,
                            // icon and qos columns go through the DAO's string converters, and
                            // min_value and max_value are read as floats.
                            WidgetPropertyDB widgetPropertyDb = new WidgetPropertyDB(queryAsMatrixCursor.getLong(columnIndexOrThrow), queryAsMatrixCursor.getLong(columnIndexOrThrow2), queryAsMatrixCursor.getLong(columnIndexOrThrow3), queryAsMatrixCursor.getLong(columnIndexOrThrow4), WidgetDao.stringToPropertyType(widgetDao, queryAsMatrixCursor.getString(columnIndexOrThrow5)), WidgetDao.stringToIcon(widgetDao, queryAsMatrixCursor.getString(columnIndexOrThrow6)), queryAsMatrixCursor.getString(columnIndexOrThrow7), queryAsMatrixCursor.getInt(columnIndexOrThrow8) != 0, queryAsMatrixCursor.getString(columnIndexOrThrow9), queryAsMatrixCursor.getString(columnIndexOrThrow10), WidgetDao.stringToQos(widgetDao, queryAsMatrixCursor.getString(columnIndexOrThrow11)), queryAsMatrixCursor.getInt(columnIndexOrThrow12) != 0, queryAsMatrixCursor.getInt(columnIndexOrThrow13), queryAsMatrixCursor.getInt(columnIndexOrThrow14) != 0, queryAsMatrixCursor.getLong(columnIndexOrThrow15), queryAsMatrixCursor.getLong(columnIndexOrThrow16), queryAsMatrixCursor.getLong(columnIndexOrThrow17), queryAsMatrixCursor.getInt(columnIndexOrThrow18) != 0, queryAsMatrixCursor.getString(columnIndexOrThrow19), queryAsMatrixCursor.getInt(columnIndexOrThrow20) != 0, queryAsMatrixCursor.getString(columnIndexOrThrow21), queryAsMatrixCursor.getString(columnIndexOrThrow22), queryAsMatrixCursor.getString(columnIndexOrThrow23), queryAsMatrixCursor.getFloat(columnIndexOrThrow24), queryAsMatrixCursor.getFloat(columnIndexOrThrow25), queryAsMatrixCursor.getInt(columnIndexOrThrow26), queryAsMatrixCursor.getInt(columnIndexOrThrow27) != 0);
                            // Each related object is looked up with e under the same column value
                            // that was passed to j in the first pass. It is then cast to what the
                            // constructor expects: BrokerEntity for both broker ids, Sub for both
                            // subscription ids, and ArrayList for the row id.
                            widgetPropertyItem = new WidgetPropertyItem(widgetPropertyDb, (BrokerEntity) longSparseArray.e(queryAsMatrixCursor.getLong(columnIndexOrThrow3)), (BrokerEntity) longSparseArray2.e(queryAsMatrixCursor.getLong(columnIndexOrThrow4)), (Sub) longSparseArray3.e(queryAsMatrixCursor.getLong(columnIndexOrThrow15)), (Sub) longSparseArray4.e(queryAsMatrixCursor.getLong(columnIndexOrThrow16)), (ArrayList) longSparseArray5.e(queryAsMatrixCursor.getLong(columnIndexOrThrow)));
                        }
                        // The transaction is marked successful only after the item is built, so
                        // the return below commits it when the outer finally calls endTransaction.
                        widgetDao.database.setTransactionSuccessful();
                        return widgetPropertyItem;
                    } finally {
                        // Closing the cursor here, before endTransaction, frees it whether the
                        // build succeeded or threw.
                        queryAsMatrixCursor.close();
                        // Kind 0 returns its query to Room's pool as soon as the cursor is closed,
                        // so this callable must not be called again.
                        this.query.release();
                    }
                } finally {
                    // Ends the transaction on every exit. If setTransactionSuccessful did not run
                    // first, the work is rolled back.
                    widgetDao.database.endTransaction();
                }
            // Kind 1 reads the same 27 columns, gathers the same five key sets and builds the same
            // single WidgetPropertyItem as kind 0. The one difference is that its finally blocks
            // close the cursor without releasing the query.
            case 1:
                WidgetDao widgetDao2 = this.dao;
                widgetDao2.database.beginTransaction();
                try {
                    // This is the same transaction-wrapped read as kind 0, and the cursor is
                    // closed in the inner finally before endTransaction runs.
                    Cursor queryAsMatrixCursor2 = h6.a_2.Q(widgetDao2.database, this.query, true);
                    try {
                        int columnIndexOrThrow28 = d3.a_2.u(queryAsMatrixCursor2, "id");
                        int columnIndexOrThrow29 = d3.a_2.u(queryAsMatrixCursor2, "widget_id");
                        int columnIndexOrThrow30 = d3.a_2.u(queryAsMatrixCursor2, "broker_id");
                        int columnIndexOrThrow31 = d3.a_2.u(queryAsMatrixCursor2, "external_broker_id");
                        int columnIndexOrThrow32 = d3.a_2.u(queryAsMatrixCursor2, "type");
                        int columnIndexOrThrow33 = d3.a_2.u(queryAsMatrixCursor2, "icon");
                        int columnIndexOrThrow34 = d3.a_2.u(queryAsMatrixCursor2, "parse_state_on");
                        int columnIndexOrThrow35 = d3.a_2.u(queryAsMatrixCursor2, "parse_state_off_enabled");
                        int columnIndexOrThrow36 = d3.a_2.u(queryAsMatrixCursor2, "parse_state_off");
                        int columnIndexOrThrow37 = d3.a_2.u(queryAsMatrixCursor2, "name");
                        int columnIndexOrThrow38 = d3.a_2.u(queryAsMatrixCursor2, "qos");
                        int columnIndexOrThrow39 = d3.a_2.u(queryAsMatrixCursor2, "retained");
                        int columnIndexOrThrow40 = d3.a_2.u(queryAsMatrixCursor2, "time_out_command");
                        int columnIndexOrThrow41 = d3.a_2.u(queryAsMatrixCursor2, "topic_out_enabled");
                        int columnIndexOrThrow42 = d3.a_2.u(queryAsMatrixCursor2, "in_sub_id");
                        int columnIndexOrThrow43 = d3.a_2.u(queryAsMatrixCursor2, "out_sub_id");
                        int columnIndexOrThrow44 = d3.a_2.u(queryAsMatrixCursor2, "command_res_sub_id");
                        int columnIndexOrThrow45 = d3.a_2.u(queryAsMatrixCursor2, "in_json_path_enabled");
                        int columnIndexOrThrow46 = d3.a_2.u(queryAsMatrixCursor2, "out_postfix");
                        int columnIndexOrThrow47 = d3.a_2.u(queryAsMatrixCursor2, "time_json_path_enabled");
                        int columnIndexOrThrow48 = d3.a_2.u(queryAsMatrixCursor2, "in_json_path");
                        int columnIndexOrThrow49 = d3.a_2.u(queryAsMatrixCursor2, "out_prefix");
                        int columnIndexOrThrow50 = d3.a_2.u(queryAsMatrixCursor2, "time_json_path");
                        int columnIndexOrThrow51 = d3.a_2.u(queryAsMatrixCursor2, "min_value");
                        int columnIndexOrThrow52 = d3.a_2.u(queryAsMatrixCursor2, "max_value");
                        int columnIndexOrThrow53 = d3.a_2.u(queryAsMatrixCursor2, "count_of_zero");
                        int columnIndexOrThrow54 = d3.a_2.u(queryAsMatrixCursor2, "is_active");
                        o_2 longSparseArray4 = new o_2(null);
                        o_2 longSparseArray5 = new o_2(null);
                        o_2 longSparseArray6 = new o_2(null);
                        o_2 longSparseArray7 = new o_2(null);
                        o_2 longSparseArray8 = new o_2(null);
                        // This first pass matches kind 0: it passes broker, external broker,
                        // in-subscription and out-subscription keys, plus an empty ArrayList for
                        // each distinct row id.
                        while (queryAsMatrixCursor2.moveToNext()) {
                            longSparseArray4.j(null, queryAsMatrixCursor2.getLong(columnIndexOrThrow30));
                            longSparseArray5.j(null, queryAsMatrixCursor2.getLong(columnIndexOrThrow31));
                            longSparseArray6.j(null, queryAsMatrixCursor2.getLong(columnIndexOrThrow42));
                            longSparseArray7.j(null, queryAsMatrixCursor2.getLong(columnIndexOrThrow43));
                            long j = queryAsMatrixCursor2.getLong(columnIndexOrThrow28);
                            if (!longSparseArray8.d(j)) {
                                longSparseArray8.j(new ArrayList(), j);
                            }
                        }
                        queryAsMatrixCursor2.moveToPosition(-1);
                        widgetDao2.loadBrokers(longSparseArray4);
                        widgetDao2.loadBrokersByIds(longSparseArray5);
                        widgetDao2.loadSubscriptions(longSparseArray6);
                        widgetDao2.loadSubscriptionValues(longSparseArray7);
                        widgetDao2.loadExecutionConditions(longSparseArray8);
                        WidgetPropertyItem widgetPropertyItem = null;
                        // Returns null for an empty result; otherwise it returns an item built
                        // from the first row only.
                        if (queryAsMatrixCursor2.moveToFirst()) {
                            WidgetPropertyDB widgetPropertyDb2 = new WidgetPropertyDB(queryAsMatrixCursor2.getLong(columnIndexOrThrow28), queryAsMatrixCursor2.getLong(columnIndexOrThrow29), queryAsMatrixCursor2.getLong(columnIndexOrThrow30), queryAsMatrixCursor2.getLong(columnIndexOrThrow31), WidgetDao.stringToPropertyType(widgetDao2, queryAsMatrixCursor2.getString(columnIndexOrThrow32)), WidgetDao.stringToIcon(widgetDao2, queryAsMatrixCursor2.getString(columnIndexOrThrow33)), queryAsMatrixCursor2.getString(columnIndexOrThrow34), queryAsMatrixCursor2.getInt(columnIndexOrThrow35) != 0, queryAsMatrixCursor2.getString(columnIndexOrThrow36), queryAsMatrixCursor2.getString(columnIndexOrThrow37), WidgetDao.stringToQos(widgetDao2, queryAsMatrixCursor2.getString(columnIndexOrThrow38)), queryAsMatrixCursor2.getInt(columnIndexOrThrow39) != 0, queryAsMatrixCursor2.getInt(columnIndexOrThrow40), queryAsMatrixCursor2.getInt(columnIndexOrThrow41) != 0, queryAsMatrixCursor2.getLong(columnIndexOrThrow42), queryAsMatrixCursor2.getLong(columnIndexOrThrow43), queryAsMatrixCursor2.getLong(columnIndexOrThrow44), queryAsMatrixCursor2.getInt(columnIndexOrThrow45) != 0, queryAsMatrixCursor2.getString(columnIndexOrThrow46), queryAsMatrixCursor2.getInt(columnIndexOrThrow47) != 0, queryAsMatrixCursor2.getString(columnIndexOrThrow48), queryAsMatrixCursor2.getString(columnIndexOrThrow49), queryAsMatrixCursor2.getString(columnIndexOrThrow50), queryAsMatrixCursor2.getFloat(columnIndexOrThrow51), queryAsMatrixCursor2.getFloat(columnIndexOrThrow52), queryAsMatrixCursor2.getInt(columnIndexOrThrow53), queryAsMatrixCursor2.getInt(columnIndexOrThrow54) != 0);
                            widgetPropertyItem = new WidgetPropertyItem(widgetPropertyDb2, (BrokerEntity) longSparseArray4.e(queryAsMatrixCursor2.getLong(columnIndexOrThrow30)), (BrokerEntity) longSparseArray5.e(queryAsMatrixCursor2.getLong(columnIndexOrThrow31)), (Sub) longSparseArray6.e(queryAsMatrixCursor2.getLong(columnIndexOrThrow42)), (Sub) longSparseArray7.e(queryAsMatrixCursor2.getLong(columnIndexOrThrow43)), (ArrayList) longSparseArray8.e(queryAsMatrixCursor2.getLong(columnIndexOrThrow28)));
                        }
                        // The transaction commits on return, once the outer finally ends it. The
                        // inner finally closes the cursor before that happens.
                        widgetDao2.database.setTransactionSuccessful();
                        return widgetPropertyItem;
                    } finally {
                        queryAsMatrixCursor2.close();
                    }
                } finally {
                    widgetDao2.database.endTransaction();
                }
            // Kind 2 runs the query without a transaction and returns the first column of every
            // row as a String, in cursor order. An empty result gives an empty list.
            case 2:
                Cursor queryAsMatrixCursor3 = h6.a_2.Q(this.dao.database, this.query, false);
                try {
                    // The list is sized from getCount so it does not grow while rows are added;
                    // for 3 rows the capacity is 3.
                    ArrayList arrayList2 = new ArrayList(queryAsMatrixCursor3.getCount());
                    while (queryAsMatrixCursor3.moveToNext()) {
                        // Only column 0 is read from each row, so whatever the query selects first
                        // becomes the list entries.
                        arrayList2.add(queryAsMatrixCursor3.getString(0));
                    }
                    return arrayList2;
                } finally {
                    queryAsMatrixCursor3.close();
                    this.query.release();
                }
            // Kind 3 follows the same steps as kind 2: no transaction, column 0 of each row read
            // as a String, and the cursor closed and query released in the finally block.
            case 3:
                Cursor queryAsMatrixCursor4 = h6.a_2.Q(this.dao.database, this.query, false);
                try {
                    ArrayList arrayList3 = new ArrayList(queryAsMatrixCursor4.getCount());
                    while (queryAsMatrixCursor4.moveToNext()) {
                        arrayList3.add(queryAsMatrixCursor4.getString(0));
                    }
                    return arrayList3;
                } finally {
                    queryAsMatrixCursor4.close();
                    this.query.release();
                }
            // Kind 4 hands off to loadWidgets(), which builds the WidgetItem list and releases the
            // query itself.
            case 4:
                return loadWidgets();
            // Kind 5 and any other value not matched above land here. This path builds the same
            // WidgetItem list as loadWidgets() but closes the cursor without releasing the query.
            default:
                WidgetDao widgetDao3 = this.dao;
                // Starts the transaction before the query runs. The outer finally ends it on every
                // exit, and it commits only if setTransactionSuccessful has run.
                widgetDao3.database.beginTransaction();
                try {
                    Cursor queryAsMatrixCursor5 = h6.a_2.Q(widgetDao3.database, this.query, true);
                    try {
                        int columnIndexOrThrow55 = d3.a_2.u(queryAsMatrixCursor5, "id");
                        int columnIndexOrThrow56 = d3.a_2.u(queryAsMatrixCursor5, "widget_id");
                        int columnIndexOrThrow57 = d3.a_2.u(queryAsMatrixCursor5, "broker_id");
                        int columnIndexOrThrow58 = d3.a_2.u(queryAsMatrixCursor5, "external_broker_id");
                        int columnIndexOrThrow59 = d3.a_2.u(queryAsMatrixCursor5, "type");
                        int columnIndexOrThrow60 = d3.a_2.u(queryAsMatrixCursor5, "icon");
                        int columnIndexOrThrow61 = d3.a_2.u(queryAsMatrixCursor5, "parse_state_on");
                        int columnIndexOrThrow62 = d3.a_2.u(queryAsMatrixCursor5, "parse_state_off_enabled");
                        int columnIndexOrThrow63 = d3.a_2.u(queryAsMatrixCursor5, "parse_state_off");
                        int columnIndexOrThrow64 = d3.a_2.u(queryAsMatrixCursor5, "name");
                        int columnIndexOrThrow65 = d3.a_2.u(queryAsMatrixCursor5, "qos");
                        int columnIndexOrThrow66 = d3.a_2.u(queryAsMatrixCursor5, "retained");
                        int columnIndexOrThrow67 = d3.a_2.u(queryAsMatrixCursor5, "time_out_command");
                        int columnIndexOrThrow68 = d3.a_2.u(queryAsMatrixCursor5, "topic_out_enabled");
                        int columnIndexOrThrow69 = d3.a_2.u(queryAsMatrixCursor5, "in_sub_id");
                        int columnIndexOrThrow70 = d3.a_2.u(queryAsMatrixCursor5, "out_sub_id");
                        int columnIndexOrThrow71 = d3.a_2.u(queryAsMatrixCursor5, "command_res_sub_id");
                        int columnIndexOrThrow72 = d3.a_2.u(queryAsMatrixCursor5, "in_json_path_enabled");
                        int columnIndexOrThrow73 = d3.a_2.u(queryAsMatrixCursor5, "out_postfix");
                        int columnIndexOrThrow74 = d3.a_2.u(queryAsMatrixCursor5, "time_json_path_enabled");
                        int columnIndexOrThrow75 = d3.a_2.u(queryAsMatrixCursor5, "in_json_path");
                        int columnIndexOrThrow76 = d3.a_2.u(queryAsMatrixCursor5, "out_prefix");
                        int columnIndexOrThrow77 = d3.a_2.u(queryAsMatrixCursor5, "time_json_path");
                        int columnIndexOrThrow78 = d3.a_2.u(queryAsMatrixCursor5, "min_value");
                        int columnIndexOrThrow79 = d3.a_2.u(queryAsMatrixCursor5, "max_value");
                        int columnIndexOrThrow80 = d3.a_2.u(queryAsMatrixCursor5, "count_of_zero");
                        int columnIndexOrThrow81 = d3.a_2.u(queryAsMatrixCursor5, "is_active");
                        // This path gathers only three key sets: widget_id, in_sub_id and
                        // out_sub_id. Broker ids and row ids are not gathered here.
                        o_2 longSparseArray9 = new o_2(null);
                        o_2 longSparseArray10 = new o_2(null);
                        o_2 longSparseArray11 = new o_2(null);
                        // The first pass hands each key to j with null, so the load calls below
                        // receive every widget_id, in_sub_id and out_sub_id that appears in the
                        // result.
                        while (queryAsMatrixCursor5.moveToNext()) {
                            longSparseArray9.j(null, queryAsMatrixCursor5.getLong(columnIndexOrThrow56));
                            longSparseArray10.j(null, queryAsMatrixCursor5.getLong(columnIndexOrThrow69));
                            longSparseArray11.j(null, queryAsMatrixCursor5.getLong(columnIndexOrThrow70));
                        }
                        // The rewind is required here because the second pass uses moveToNext.
                        // Without it the cursor would still be past the last row, and the list
                        // would come back empty.
                        queryAsMatrixCursor5.moveToPosition(-1);
                        // The loads run between the two passes because the second pass takes each
                        // WidgetDB and Sub out of these same objects with e.
                        widgetDao3.loadWidgets(longSparseArray9);
                        widgetDao3.loadSubscriptions(longSparseArray10);
                        widgetDao3.loadSubscriptionValues(longSparseArray11);
                        // The capacity matches the row count, and one WidgetItem is added per row.
                        // A result with 0 rows returns an empty list rather than null.
                        ArrayList arrayList4 = new ArrayList(queryAsMatrixCursor5.getCount());
                        // The second pass builds one WidgetItem per row. It reads the columns into
                        // locals first and passes them to WidgetPropertyDB in column order.
                        while (queryAsMatrixCursor5.moveToNext()) {
                            long j2 = queryAsMatrixCursor5.getLong(columnIndexOrThrow55);
                            long j3 = queryAsMatrixCursor5.getLong(columnIndexOrThrow56);
                            long j4 = queryAsMatrixCursor5.getLong(columnIndexOrThrow57);
                            long j5 = queryAsMatrixCursor5.getLong(columnIndexOrThrow58);
                            // The converters are called as static DAO methods with the DAO as the
                            // first argument: type becomes a PropertyType, icon an Icon2 and qos a
                            // Qos.
                            PropertyType stringToWidgetType = WidgetDao.stringToPropertyType(widgetDao3, queryAsMatrixCursor5.getString(columnIndexOrThrow59));
                            Icon2 stringToIcon2 = WidgetDao.stringToIcon(widgetDao3, queryAsMatrixCursor5.getString(columnIndexOrThrow60));
                            String string = queryAsMatrixCursor5.getString(columnIndexOrThrow61);
                            // parse_state_off_enabled, retained and topic_out_enabled are integer
                            // columns turned into booleans with != 0, so a stored 1 reads as true.
                            boolean z = queryAsMatrixCursor5.getInt(columnIndexOrThrow62) != 0;
                            String string2 = queryAsMatrixCursor5.getString(columnIndexOrThrow63);
                            String string3 = queryAsMatrixCursor5.getString(columnIndexOrThrow64);
                            Qos stringToQos = WidgetDao.stringToQos(widgetDao3, queryAsMatrixCursor5.getString(columnIndexOrThrow65));
                            boolean z2 = queryAsMatrixCursor5.getInt(columnIndexOrThrow66) != 0;
                            int i3 = queryAsMatrixCursor5.getInt(columnIndexOrThrow67);
                            boolean z3 = queryAsMatrixCursor5.getInt(columnIndexOrThrow68) != 0;
                            long j6 = queryAsMatrixCursor5.getLong(columnIndexOrThrow69);
                            long j7 = queryAsMatrixCursor5.getLong(columnIndexOrThrow70);
                            long j8 = queryAsMatrixCursor5.getLong(columnIndexOrThrow71);
                            // The last ten columns, from in_json_path_enabled to is_active, are
                            // read inline. command_res_sub_id is passed as a plain long and is not
                            // used to look up any related object on this path.
                            WidgetPropertyDB widgetPropertyDb3 = new WidgetPropertyDB(j2, j3, j4, j5, stringToWidgetType, stringToIcon2, string, z, string2, string3, stringToQos, z2, i3, z3, j6, j7, j8, queryAsMatrixCursor5.getInt(columnIndexOrThrow72) != 0, queryAsMatrixCursor5.getString(columnIndexOrThrow73), queryAsMatrixCursor5.getInt(columnIndexOrThrow74) != 0, queryAsMatrixCursor5.getString(columnIndexOrThrow75), queryAsMatrixCursor5.getString(columnIndexOrThrow76), queryAsMatrixCursor5.getString(columnIndexOrThrow77), queryAsMatrixCursor5.getFloat(columnIndexOrThrow78), queryAsMatrixCursor5.getFloat(columnIndexOrThrow79), queryAsMatrixCursor5.getInt(columnIndexOrThrow80), queryAsMatrixCursor5.getInt(columnIndexOrThrow81) != 0);
                            // Pairs the property row with the WidgetDB found under its widget_id
                            // and the Sub objects found under its in_sub_id and out_sub_id.
                            arrayList4.add(new WidgetItem(widgetPropertyDb3, (WidgetDB) longSparseArray9.e(queryAsMatrixCursor5.getLong(columnIndexOrThrow56)), (Sub) longSparseArray10.e(queryAsMatrixCursor5.getLong(columnIndexOrThrow69)), (Sub) longSparseArray11.e(queryAsMatrixCursor5.getLong(columnIndexOrThrow70))));
                        }
                        // Reached only after every row is converted. An exception in either pass
                        // skips this line, and the transaction is rolled back.
                        widgetDao3.database.setTransactionSuccessful();
                        return arrayList4;
                    } finally {
                        // Closes the cursor on every exit, before the outer finally ends the
                        // transaction.
                        queryAsMatrixCursor5.close();
                    }
                } finally {
                    widgetDao3.database.endTransaction();
                }
        }
    }

    // Kinds 1 and 5 do not release their query in call(), so it is released here.
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        // Finalization runs at a time chosen by the garbage collector, so for kinds 1 and 5 the
        // query goes back to the pool only then, not when call() returns.
        switch (this.kind) {
            case 1:
                this.query.release();
                return;
            case 5:
                this.query.release();
                return;
            default:
                // For every other kind this defers to Object's finalize, which does nothing.
                super.finalize();
                return;
        }
    }

    /**
     * Backs kind 4. It runs the query in a transaction and gathers widget and subscription keys in
     * one pass. It then calls the DAO's load methods, builds one WidgetItem per row, and returns
     * the list, releasing the query before the transaction ends.
     */
    private final Object loadWidgets() {
        WidgetDao widgetDao = this.dao;
        RoomSQLiteQuery roomSqlQuery = this.query;
        // Holds the DAO's database in a local, so begin, commit and end all act on the same
        // object.
        RoomDatabase supportDatabase = widgetDao.database;
        supportDatabase.beginTransaction();
        try {
            // The cursor is closed and the query released in the inner finally, so both happen
            // before endTransaction in the outer finally, on success and on failure.
            Cursor queryAsMatrixCursor = h6.a_2.Q(supportDatabase, roomSqlQuery, true);
            try {
                int columnIndexOrThrow = d3.a_2.u(queryAsMatrixCursor, "id");
                int columnIndexOrThrow2 = d3.a_2.u(queryAsMatrixCursor, "widget_id");
                int columnIndexOrThrow3 = d3.a_2.u(queryAsMatrixCursor, "broker_id");
                int columnIndexOrThrow4 = d3.a_2.u(queryAsMatrixCursor, "external_broker_id");
                int columnIndexOrThrow5 = d3.a_2.u(queryAsMatrixCursor, "type");
                int columnIndexOrThrow6 = d3.a_2.u(queryAsMatrixCursor, "icon");
                int columnIndexOrThrow7 = d3.a_2.u(queryAsMatrixCursor, "parse_state_on");
                int columnIndexOrThrow8 = d3.a_2.u(queryAsMatrixCursor, "parse_state_off_enabled");
                int columnIndexOrThrow9 = d3.a_2.u(queryAsMatrixCursor, "parse_state_off");
                int columnIndexOrThrow10 = d3.a_2.u(queryAsMatrixCursor, "name");
                int columnIndexOrThrow11 = d3.a_2.u(queryAsMatrixCursor, "qos");
                int columnIndexOrThrow12 = d3.a_2.u(queryAsMatrixCursor, "retained");
                int columnIndexOrThrow13 = d3.a_2.u(queryAsMatrixCursor, "time_out_command");
                int columnIndexOrThrow14 = d3.a_2.u(queryAsMatrixCursor, "topic_out_enabled");
                int columnIndexOrThrow15 = d3.a_2.u(queryAsMatrixCursor, "in_sub_id");
                int columnIndexOrThrow16 = d3.a_2.u(queryAsMatrixCursor, "out_sub_id");
                int columnIndexOrThrow17 = d3.a_2.u(queryAsMatrixCursor, "command_res_sub_id");
                int columnIndexOrThrow18 = d3.a_2.u(queryAsMatrixCursor, "in_json_path_enabled");
                int columnIndexOrThrow19 = d3.a_2.u(queryAsMatrixCursor, "out_postfix");
                int columnIndexOrThrow20 = d3.a_2.u(queryAsMatrixCursor, "time_json_path_enabled");
                int columnIndexOrThrow21 = d3.a_2.u(queryAsMatrixCursor, "in_json_path");
                int columnIndexOrThrow22 = d3.a_2.u(queryAsMatrixCursor, "out_prefix");
                int columnIndexOrThrow23 = d3.a_2.u(queryAsMatrixCursor, "time_json_path");
                int columnIndexOrThrow24 = d3.a_2.u(queryAsMatrixCursor, "min_value");
                int columnIndexOrThrow25 = d3.a_2.u(queryAsMatrixCursor, "max_value");
                int columnIndexOrThrow26 = d3.a_2.u(queryAsMatrixCursor, "count_of_zero");
                int columnIndexOrThrow27 = d3.a_2.u(queryAsMatrixCursor, "is_active");
                o_2 longSparseArray = new o_2(null);
                o_2 longSparseArray2 = new o_2(null);
                o_2 longSparseArray3 = new o_2(null);
                // First pass: the widget_id, in_sub_id and out_sub_id of each row are passed to j
                // with null. A key that repeats across rows is passed again each time.
                while (queryAsMatrixCursor.moveToNext()) {
                    longSparseArray.j(null, queryAsMatrixCursor.getLong(columnIndexOrThrow2));
                    longSparseArray2.j(null, queryAsMatrixCursor.getLong(columnIndexOrThrow15));
                    longSparseArray3.j(null, queryAsMatrixCursor.getLong(columnIndexOrThrow16));
                }
                // Rewinds to before the first row so the second moveToNext loop starts at row 0.
                // Skipping this would leave the list empty.
                queryAsMatrixCursor.moveToPosition(-1);
                widgetDao.loadWidgets(longSparseArray);
                widgetDao.loadSubscriptions(longSparseArray2);
                widgetDao.loadSubscriptionValues(longSparseArray3);
                // An empty result still returns an empty list, never null.
                ArrayList arrayList = new ArrayList(queryAsMatrixCursor.getCount());
                // Each row's columns go into locals and then into WidgetPropertyDB, in the same
                // order as the index lookups above.
                while (queryAsMatrixCursor.moveToNext()) {
                    long j = queryAsMatrixCursor.getLong(columnIndexOrThrow);
                    long j2 = queryAsMatrixCursor.getLong(columnIndexOrThrow2);
                    long j3 = queryAsMatrixCursor.getLong(columnIndexOrThrow3);
                    long j4 = queryAsMatrixCursor.getLong(columnIndexOrThrow4);
                    PropertyType stringToWidgetType = WidgetDao.stringToPropertyType(widgetDao, queryAsMatrixCursor.getString(columnIndexOrThrow5));
                    Icon2 stringToIcon2 = WidgetDao.stringToIcon(widgetDao, queryAsMatrixCursor.getString(columnIndexOrThrow6));
                    String string = queryAsMatrixCursor.getString(columnIndexOrThrow7);
                    boolean z = queryAsMatrixCursor.getInt(columnIndexOrThrow8) != 0;
                    String string2 = queryAsMatrixCursor.getString(columnIndexOrThrow9);
                    String string3 = queryAsMatrixCursor.getString(columnIndexOrThrow10);
                    Qos stringToQos = WidgetDao.stringToQos(widgetDao, queryAsMatrixCursor.getString(columnIndexOrThrow11));
                    boolean z2 = queryAsMatrixCursor.getInt(columnIndexOrThrow12) != 0;
                    int i = queryAsMatrixCursor.getInt(columnIndexOrThrow13);
                    boolean z3 = queryAsMatrixCursor.getInt(columnIndexOrThrow14) != 0;
                    long j5 = queryAsMatrixCursor.getLong(columnIndexOrThrow15);
                    long j6 = queryAsMatrixCursor.getLong(columnIndexOrThrow16);
                    // The WidgetItem gets its related objects through e lookups under the row's
                    // widget_id, in_sub_id and out_sub_id, the same columns whose values were
                    // passed to j in the first pass. command_res_sub_id is only stored in the
                    // property row.
                    arrayList.add(new WidgetItem(new WidgetPropertyDB(j, j2, j3, j4, stringToWidgetType, stringToIcon2, string, z, string2, string3, stringToQos, z2, i, z3, j5, j6, queryAsMatrixCursor.getLong(columnIndexOrThrow17), queryAsMatrixCursor.getInt(columnIndexOrThrow18) != 0, queryAsMatrixCursor.getString(columnIndexOrThrow19), queryAsMatrixCursor.getInt(columnIndexOrThrow20) != 0, queryAsMatrixCursor.getString(columnIndexOrThrow21), queryAsMatrixCursor.getString(columnIndexOrThrow22), queryAsMatrixCursor.getString(columnIndexOrThrow23), queryAsMatrixCursor.getFloat(columnIndexOrThrow24), queryAsMatrixCursor.getFloat(columnIndexOrThrow25), queryAsMatrixCursor.getInt(columnIndexOrThrow26), queryAsMatrixCursor.getInt(columnIndexOrThrow27) != 0), (WidgetDB) longSparseArray.e(queryAsMatrixCursor.getLong(columnIndexOrThrow2)), (Sub) longSparseArray2.e(queryAsMatrixCursor.getLong(columnIndexOrThrow15)), (Sub) longSparseArray3.e(queryAsMatrixCursor.getLong(columnIndexOrThrow16))));
                }
                // Set only after the whole list is built, so a failure partway through leaves the
                // transaction unsuccessful, and it is rolled back.
                supportDatabase.setTransactionSuccessful();
                return arrayList;
            } finally {
                // Closing the cursor and releasing the query happen on every exit, including when
                // a lookup or conversion throws.
                queryAsMatrixCursor.close();
                roomSqlQuery.release();
            }
        } finally {
            // Commits if setTransactionSuccessful ran; otherwise the transaction is rolled back.
            supportDatabase.endTransaction();
        }
    }
}
