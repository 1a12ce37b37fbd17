/*
 * Loads the child rows of notification execution conditions in bulk. Each of the four loaders
 * takes a LongSparseArray2 that maps condition ids to lists and runs one SELECT ... IN (...) over
 * those ids against notification_by_action, _blink, _event or _sound. It then appends each row, as
 * an entity, to the list stored under the row's execution_conditions_id. Key sets larger than 999
 * are handed to ProgressContent.fetchInChunks, which calls back through a LoadDispatcher whose
 * kind routes each chunk to the same loader. The caller owns the lists; the loaders only add to
 * them and return nothing.
 */
package app.widget.data;

import app.data.upsert.UpsertAdapter;

import app.core.BlinkActionDu;
import app.layout.util.LayoutHelpers;
import app.room.util.AppUtilsKt;
import app.widget.entity.BlinkNotification;
import app.widget.entity.EventNotification;
import app.widget.entity.NotificationByActionDB;
import app.widget.entity.NotificationBySoundDB;

import android.database.Cursor;

import com.solderen.mqttclient.data.db.AppDatabase_Impl;

import app.room.binder.StatementBinder;

import androidx.room.RoomSQLiteQuery;

import receivers.BlinkEventReceiver;

import app.support.ProgressContent;


import java.util.ArrayList;
import java.util.TreeMap;

import app.util.collections.LongSparseArray2;

public final class NotificationConditionDao {
    public final AppDatabase_Impl database;
    public final BlinkEventReceiver blinkTable;
    public final BlinkEventReceiver actionTable;
    /**
     * Kind 6 of NotificationStatement falls into its default branch, so this adapter's second
     * statement is the plain UPDATE of notification_execution_conditions.
     */
    public final UpsertAdapter conditionTable;

    public NotificationConditionDao(AppDatabase_Impl database) {
        this.database = database;
        new NotificationStatement(database, 4);
        new NotificationStatement(database, 5);
        this.blinkTable = new BlinkEventReceiver(database, 2);
        this.actionTable = new BlinkEventReceiver(database, 3);
        this.conditionTable = new UpsertAdapter(new BlinkActionDu(database, 16), 18, new NotificationStatement(database, 6));
    }

    /**
     * Fills each list with the NotificationByActionDB rows whose execution_conditions_id equals
     * that list's key; an id with no matching rows keeps its list exactly as passed in.
     */
    public final void loadActions(LongSparseArray2 longSparseArray) {
        // With no keys there is nothing to fill, so no statement is built or run.
        if (longSparseArray.isEmpty()) {
            return;
        }
        // Too many keys for a single query: load them in batches.
        if (longSparseArray.size() > 999) {
            // SQLite's default limit is 999 bound parameters, and every key uses one. Dispatcher
            // kind 1 makes each chunk re-enter this method with a map small enough to pass this
            // check.
            ProgressContent.fetchInChunks(longSparseArray, true, new LoadDispatcher(this, 1));
            return;
        }
        // Rows are read back by position below (0 id, 1 execution_conditions_id, 2 uri, 3
        // enabled), so this column order and those reads must change together.
        StringBuilder newBuilder = new StringBuilder("SELECT `id`,`execution_conditions_id`,`uri`,`enabled` FROM `notification_by_action` WHERE `execution_conditions_id` IN (");
        // The count returned here sizes the statement acquired below and must equal the number of
        // keys bound in the loop that follows.
        int placeholderCount = StatementBinder.appendPlaceholders(longSparseArray, newBuilder, ")");
        String sql = newBuilder.toString();
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = LayoutHelpers.acquireStatement(placeholderCount, sql);
        // SQL parameters are 1-based. Each bindKey call binds the key at position i and returns
        // the index for the next key, so keys 4, 7, 9 land on parameters 1, 2, 3 in array order.
        int argIndex = 1;
        for (int i = 0; i < longSparseArray.size(); i++) {
            argIndex = StatementBinder.bindKey(longSparseArray, i, query, argIndex, argIndex, 1);
        }
        Cursor valueCursor = AppUtilsKt.queryAsMatrixCursor(this.database, query, false);
        // The finally block closes the cursor on every exit, including the early return when the
        // column is missing and any exception thrown while reading rows.
        try {
            int columnIndex = LayoutHelpers.findColumnIndex(valueCursor, "execution_conditions_id");
            // Without the key column no row can be matched to a list, so the method adds nothing
            // and returns.
            if (columnIndex == -1) {
                return;
            }
            while (valueCursor.moveToNext()) {
                // Rows are routed by their key. A row whose id has no list in the map is skipped,
                // and several rows with the same id all append to the same list in cursor order.
                ArrayList arrayList = (ArrayList) longSparseArray.get(valueCursor.getLong(columnIndex));
                if (arrayList != null) {
                    long id = valueCursor.getLong(0);
                    long executionConditionsId = valueCursor.getLong(1);
                    // enabled is stored as an integer column, and any non-zero value reads as
                    // true.
                    arrayList.add(new NotificationByActionDB(id, executionConditionsId, valueCursor.getString(2), valueCursor.getInt(3) != 0));
                }
            }
        } finally {
            valueCursor.close();
        }
    }

    /**
     * Runs the same steps as loadActions against notification_by_blink and builds a
     * BlinkNotification per row; oversized key sets re-enter through dispatcher kind 0.
     */
    public final void loadBlinks(LongSparseArray2 longSparseArray) {
        if (longSparseArray.isEmpty()) {
            return;
        }
        // Too many keys for a single query: load them in batches.
        if (longSparseArray.size() > 999) {
            ProgressContent.fetchInChunks(longSparseArray, true, new LoadDispatcher(this, 0));
            return;
        }
        StringBuilder newBuilder = new StringBuilder("SELECT `id`,`execution_conditions_id`,`color`,`enabled` FROM `notification_by_blink` WHERE `execution_conditions_id` IN (");
        int placeholderCount = StatementBinder.appendPlaceholders(longSparseArray, newBuilder, ")");
        String sql = newBuilder.toString();
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = LayoutHelpers.acquireStatement(placeholderCount, sql);
        int argIndex = 1;
        for (int i = 0; i < longSparseArray.size(); i++) {
            argIndex = StatementBinder.bindKey(longSparseArray, i, query, argIndex, argIndex, 1);
        }
        Cursor valueCursor = AppUtilsKt.queryAsMatrixCursor(this.database, query, false);
        try {
            int columnIndex = LayoutHelpers.findColumnIndex(valueCursor, "execution_conditions_id");
            if (columnIndex == -1) {
                return;
            }
            while (valueCursor.moveToNext()) {
                ArrayList arrayList = (ArrayList) longSparseArray.get(valueCursor.getLong(columnIndex));
                if (arrayList != null) {
                    long id = valueCursor.getLong(0);
                    long executionConditionsId = valueCursor.getLong(1);
                    // color is read as a plain int from column 2, matching its position in the
                    // SELECT above.
                    int color = valueCursor.getInt(2);
                    boolean enabled = valueCursor.getInt(3) != 0;
                    arrayList.add(new BlinkNotification(id, executionConditionsId, color, enabled));
                }
            }
        } finally {
            valueCursor.close();
        }
    }

    /**
     * Runs the same steps for notification_by_event. That table has no payload column, so enabled
     * sits at position 2 rather than 3; chunks come back through dispatcher kind 3.
     */
    public final void loadEvents(LongSparseArray2 longSparseArray) {
        if (longSparseArray.isEmpty()) {
            return;
        }
        // Too many keys for a single query: load them in batches.
        if (longSparseArray.size() > 999) {
            ProgressContent.fetchInChunks(longSparseArray, true, new LoadDispatcher(this, 3));
            return;
        }
        StringBuilder newBuilder = new StringBuilder("SELECT `id`,`execution_conditions_id`,`enabled` FROM `notification_by_event` WHERE `execution_conditions_id` IN (");
        int placeholderCount = StatementBinder.appendPlaceholders(longSparseArray, newBuilder, ")");
        String sql = newBuilder.toString();
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = LayoutHelpers.acquireStatement(placeholderCount, sql);
        int argIndex = 1;
        for (int i = 0; i < longSparseArray.size(); i++) {
            argIndex = StatementBinder.bindKey(longSparseArray, i, query, argIndex, argIndex, 1);
        }
        Cursor valueCursor = AppUtilsKt.queryAsMatrixCursor(this.database, query, false);
        try {
            int columnIndex = LayoutHelpers.findColumnIndex(valueCursor, "execution_conditions_id");
            if (columnIndex == -1) {
                return;
            }
            while (valueCursor.moveToNext()) {
                ArrayList arrayList = (ArrayList) longSparseArray.get(valueCursor.getLong(columnIndex));
                if (arrayList != null) {
                    long id = valueCursor.getLong(0);
                    long executionConditionsId = valueCursor.getLong(1);
                    // Column 2 here is enabled, not a payload, because this SELECT lists only
                    // three columns.
                    boolean enabled = valueCursor.getInt(2) != 0;
                    arrayList.add(new EventNotification(id, executionConditionsId, enabled));
                }
            }
        } finally {
            valueCursor.close();
        }
    }

    /**
     * Runs the same steps for notification_by_sound, reading sound_path as a string from column 2;
     * chunks return through dispatcher kind 2.
     */
    public final void loadSounds(LongSparseArray2 longSparseArray) {
        if (longSparseArray.isEmpty()) {
            return;
        }
        // Too many keys for a single query: load them in batches.
        if (longSparseArray.size() > 999) {
            ProgressContent.fetchInChunks(longSparseArray, true, new LoadDispatcher(this, 2));
            return;
        }
        StringBuilder newBuilder = new StringBuilder("SELECT `id`,`execution_conditions_id`,`sound_path`,`enabled` FROM `notification_by_sound` WHERE `execution_conditions_id` IN (");
        int placeholderCount = StatementBinder.appendPlaceholders(longSparseArray, newBuilder, ")");
        String sql = newBuilder.toString();
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = LayoutHelpers.acquireStatement(placeholderCount, sql);
        int argIndex = 1;
        for (int i = 0; i < longSparseArray.size(); i++) {
            argIndex = StatementBinder.bindKey(longSparseArray, i, query, argIndex, argIndex, 1);
        }
        Cursor valueCursor = AppUtilsKt.queryAsMatrixCursor(this.database, query, false);
        try {
            int columnIndex = LayoutHelpers.findColumnIndex(valueCursor, "execution_conditions_id");
            if (columnIndex == -1) {
                return;
            }
            while (valueCursor.moveToNext()) {
                ArrayList arrayList = (ArrayList) longSparseArray.get(valueCursor.getLong(columnIndex));
                if (arrayList != null) {
                    long id = valueCursor.getLong(0);
                    long executionConditionsId = valueCursor.getLong(1);
                    String string = valueCursor.getString(2);
                    boolean enabled = valueCursor.getInt(3) != 0;
                    arrayList.add(new NotificationBySoundDB(id, executionConditionsId, string, enabled));
                }
            }
        } finally {
            valueCursor.close();
        }
    }
}
