/*
 * Data access for the broker table. It holds the Room database and an upsert adapter, and
 * loadBrokers resolves a set of broker ids into BrokerEntity objects with one batched query.
 * loadBrokers builds an IN clause with one placeholder per key and binds the keys. It then maps
 * each returned row by fixed column position and stores the entity back into the map under that
 * row's id.
 */
package app.data.dao;

import android.database.Cursor;

import com.solderen.mqttclient.data.db.AppDatabase_Impl;

import java.util.TreeMap;

import app.core.DatabaseHelperAdapter;
import adapters.DatabaseStatementFactory;

import app.room.binder.StatementBinder;


import app.data.entity.BrokerEntity;

import app.model.BrokerProtocol;


public final class BrokerDao2 {
    public final AppDatabase_Impl database;
    public final app.data.upsert.UpsertAdapter updater;

    public BrokerDao2(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        new DatabaseHelperAdapter(appDatabase_Impl, 12);
        new DatabaseHelperAdapter(appDatabase_Impl, 13);
        // The upsert adapter pairs statement factory kind 9 with helper adapter kind 14, and
        // passes 18 through unchanged.
        this.updater = new app.data.upsert.UpsertAdapter(new DatabaseStatementFactory(appDatabase_Impl, 9), 18, new DatabaseHelperAdapter(appDatabase_Impl, 14));
    }

    // fills the map's values with the brokers whose ids are its keys
    public final void loadBrokers(r.o_2 longSparseArray2) {
        BrokerProtocol brokerProtocol;
        if (longSparseArray2.h()) {
            return;
        }
        // too many keys for one query: fetch in chunks
        if (longSparseArray2.l() > 999) {
            // The lambda recurses into loadBrokers with each chunk, so every chunk runs the same
            // query and no single statement binds more than 999 parameters.
            app.support.ProgressContent.runInChunks(longSparseArray2, false, map -> { loadBrokers((r.o_2) map); return kotlin.Unit.INSTANCE; });
            return;
        }
        StringBuilder newBuilder = new StringBuilder("SELECT `id`,`client_id`,`protocol`,`self_signed_cert`,`url`,`auth`,`port`,`name`,`login`,`pass`,`auto_connect` FROM `broker` WHERE `id` IN (");
        // The count returned here sets the number of arguments for the pooled statement acquired
        // below.
        int appendPlaceholders = StatementBinder.appendPlaceholders(longSparseArray2, newBuilder, ")");
        String sql = newBuilder.toString();
        TreeMap queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery acquireStatement = androidx.room.RoomSQLiteQuery.acquire(sql, appendPlaceholders);
        // Binding starts at position 1 because SQL parameters are 1-based. Each bindKeys call
        // returns the position for the next key.
        int i = 1;
        for (int i2 = 0; i2 < longSparseArray2.l(); i2++) {
            i = StatementBinder.bindKeys(longSparseArray2, i2, acquireStatement, i, i, 1);
        }
        Cursor queryAsMatrixCursor = androidx.room.util.DBUtil.query(this.database, acquireStatement, false);
        try {
            int findColumnIndex = androidx.room.util.CursorUtil.getColumnIndex(queryAsMatrixCursor, "id");
            // If the result has no id column, the map is left untouched and the cursor is simply
            // closed.
            if (findColumnIndex == -1) {
                queryAsMatrixCursor.close();
                return;
            }
            while (queryAsMatrixCursor.moveToNext()) {
                long j = queryAsMatrixCursor.getLong(findColumnIndex);
                if (longSparseArray2.d(j)) {
                    // Columns are read by position 0 to 10, which must match the column order in
                    // the SELECT above. Reordering one without the other misreads fields.
                    long j2 = queryAsMatrixCursor.getLong(0);
                    String string = queryAsMatrixCursor.getString(1);
                    String string2 = queryAsMatrixCursor.getString(2);
                    // Protocol is stored as text. An unmatched value throws
                    // IllegalArgumentException, and the catch below still closes the cursor before
                    // rethrowing.
                    switch (string2) {
                        case "SSL":
                            brokerProtocol = BrokerProtocol.SSL;
                            break;
                        case "TCP":
                            brokerProtocol = BrokerProtocol.TCP;
                            break;
                        case "WSS":
                            brokerProtocol = BrokerProtocol.WSS;
                            break;
                        case "WS":
                            brokerProtocol = BrokerProtocol.WS;
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string2));
                    }
                    // Columns 3, 5 and 10 become booleans by a nonzero test, so 0 reads as false
                    // and 1 reads as true.
                    longSparseArray2.j(new BrokerEntity(j2, string, brokerProtocol, queryAsMatrixCursor.getInt(3) != 0, queryAsMatrixCursor.getString(4), queryAsMatrixCursor.getInt(5) != 0, queryAsMatrixCursor.getInt(6), queryAsMatrixCursor.getString(7), queryAsMatrixCursor.getString(8), queryAsMatrixCursor.getString(9), queryAsMatrixCursor.getInt(10) != 0), j);
                }
            }
            queryAsMatrixCursor.close();
        } catch (Throwable th) {
            queryAsMatrixCursor.close();
            throw th;
        }
    }
}
