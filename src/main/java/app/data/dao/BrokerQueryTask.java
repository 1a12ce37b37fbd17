/*
 * Turns a caller-supplied Room query into broker objects. Each branch opens a cursor through
 * h6.a_2.Q on the DAO's database, resolves column positions by name, builds one BrokerEntity per
 * row it reads, and closes the cursor in finally. The query is never released by call(), so the
 * same task can be called again; finalize releases it when the task is garbage collected.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.data.entity.BrokerEntity;
import app.data.relation.BrokerWithCount;
import app.model.BrokerProtocol;

// Reads brokers: a plain list (index 0), a list with counts (index 1) or the first broker with its count.
public final class BrokerQueryTask implements Callable<Object> {
    /**
     * 0 and 1 select the two list readers. Every other value, negatives included, reads only the
     * first row.
     */
    public final int index;
    public final BrokerDao brokerDao;
    /**
     * The task owns this query from construction until finalize.
     */
    public final androidx.room.RoomSQLiteQuery query;

    public BrokerQueryTask(BrokerDao brokerDao, androidx.room.RoomSQLiteQuery roomSqlQuery, int i) {
        this.index = i;
        this.brokerDao = brokerDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // All three branches read the same eleven broker columns. Branches 1 and default also read
        // count, so their query must select that column too.
        switch (this.index) {
            case 0: {
                Cursor cursor = h6.a_2.Q(this.brokerDao.database, this.query, false);
                ArrayList arrayList;
                try {
                    // Positions are resolved once per call by column name, before the loop. The
                    // order of the query's SELECT list therefore doesn't matter, and each row only
                    // indexes into the cursor.
                    int columnIndexOrThrow = d3.a_2.u(cursor, "id");
                    int columnIndexOrThrow2 = d3.a_2.u(cursor, "client_id");
                    int columnIndexOrThrow3 = d3.a_2.u(cursor, "protocol");
                    int columnIndexOrThrow4 = d3.a_2.u(cursor, "self_signed_cert");
                    int columnIndexOrThrow5 = d3.a_2.u(cursor, "url");
                    int columnIndexOrThrow6 = d3.a_2.u(cursor, "auth");
                    int columnIndexOrThrow7 = d3.a_2.u(cursor, "port");
                    int columnIndexOrThrow8 = d3.a_2.u(cursor, "name");
                    int columnIndexOrThrow9 = d3.a_2.u(cursor, "login");
                    int columnIndexOrThrow10 = d3.a_2.u(cursor, "pass");
                    int columnIndexOrThrow11 = d3.a_2.u(cursor, "auto_connect");
                    // The capacity comes from cursor.getCount(). An empty result gives an empty
                    // list, never null.
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(columnIndexOrThrow);
                        String string = cursor.getString(columnIndexOrThrow2);
                        // Text outside TCP, SSL, WS and WSS makes protocolFromString throw. That
                        // aborts the whole read, and the finally still closes the cursor.
                        BrokerProtocol protocol = BrokerDao.protocolFromString(cursor.getString(columnIndexOrThrow3));
                        // Flags are stored as integers and any nonzero value reads as true. For
                        // example 2 gives true and 0 gives false.
                        boolean z2 = cursor.getInt(columnIndexOrThrow4) != 0;
                        String string2 = cursor.getString(columnIndexOrThrow5);
                        boolean z3 = cursor.getInt(columnIndexOrThrow6) != 0;
                        int i = cursor.getInt(columnIndexOrThrow7);
                        String string3 = cursor.getString(columnIndexOrThrow8);
                        String string4 = cursor.getString(columnIndexOrThrow9);
                        String string5 = cursor.getString(columnIndexOrThrow10);
                        boolean z = cursor.getInt(columnIndexOrThrow11) != 0;
                        // The argument order is id, client_id, protocol, self_signed_cert, url,
                        // auth, port, name, login, pass, auto_connect. Reordering BrokerEntity's
                        // parameters needs this call and the two calls below changed to match.
                        arrayList.add(new BrokerEntity(j, string, protocol, z2, string2, z3, i, string3, string4, string5, z));
                    }
                } finally {
                    // Closing in finally frees the cursor even when a conversion or constructor
                    // call throws part way through the rows.
                    cursor.close();
                }
                return arrayList;
            }
            case 1: {
                Cursor cursor = h6.a_2.Q(this.brokerDao.database, this.query, false);
                ArrayList arrayList;
                try {
                    int columnIndexOrThrow = d3.a_2.u(cursor, "id");
                    int columnIndexOrThrow2 = d3.a_2.u(cursor, "client_id");
                    int columnIndexOrThrow3 = d3.a_2.u(cursor, "protocol");
                    int columnIndexOrThrow4 = d3.a_2.u(cursor, "self_signed_cert");
                    int columnIndexOrThrow5 = d3.a_2.u(cursor, "url");
                    int columnIndexOrThrow6 = d3.a_2.u(cursor, "auth");
                    int columnIndexOrThrow7 = d3.a_2.u(cursor, "port");
                    int columnIndexOrThrow8 = d3.a_2.u(cursor, "name");
                    int columnIndexOrThrow9 = d3.a_2.u(cursor, "login");
                    int columnIndexOrThrow10 = d3.a_2.u(cursor, "pass");
                    int columnIndexOrThrow11 = d3.a_2.u(cursor, "auto_connect");
                    // count is the one column beyond the broker columns, and it is stored in
                    // BrokerWithCount.count rather than in the entity.
                    int columnIndexOrThrow12 = d3.a_2.u(cursor, "count");
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int i = cursor.getInt(columnIndexOrThrow12);
                        long j = cursor.getLong(columnIndexOrThrow);
                        String string = cursor.getString(columnIndexOrThrow2);
                        BrokerProtocol protocol = BrokerDao.protocolFromString(cursor.getString(columnIndexOrThrow3));
                        boolean z2 = cursor.getInt(columnIndexOrThrow4) != 0;
                        String string2 = cursor.getString(columnIndexOrThrow5);
                        boolean z3 = cursor.getInt(columnIndexOrThrow6) != 0;
                        int i2 = cursor.getInt(columnIndexOrThrow7);
                        String string3 = cursor.getString(columnIndexOrThrow8);
                        String string4 = cursor.getString(columnIndexOrThrow9);
                        String string5 = cursor.getString(columnIndexOrThrow10);
                        // auto_connect is read as an int here and turned into a boolean in the
                        // constructor call, with the same nonzero rule.
                        int autoConnect = cursor.getInt(columnIndexOrThrow11);
                        BrokerEntity brokerEntity = new BrokerEntity(j, string, protocol, z2, string2, z3, i2, string3, string4, string5,
                                autoConnect != 0);
                        // BrokerWithCount is filled through its public fields after the
                        // no-argument constructor.
                        BrokerWithCount brokerWithCount = new BrokerWithCount();
                        brokerWithCount.broker = brokerEntity;
                        brokerWithCount.count = i;
                        arrayList.add(brokerWithCount);
                    }
                } finally {
                    cursor.close();
                }
                return arrayList;
            }
            // Every index except 0 and 1 lands here, including negatives.
            default: {
                Cursor cursor = h6.a_2.Q(this.brokerDao.database, this.query, false);
                BrokerWithCount brokerWithCount;
                try {
                    int columnIndexOrThrow = d3.a_2.u(cursor, "id");
                    int columnIndexOrThrow2 = d3.a_2.u(cursor, "client_id");
                    int columnIndexOrThrow3 = d3.a_2.u(cursor, "protocol");
                    int columnIndexOrThrow4 = d3.a_2.u(cursor, "self_signed_cert");
                    int columnIndexOrThrow5 = d3.a_2.u(cursor, "url");
                    int columnIndexOrThrow6 = d3.a_2.u(cursor, "auth");
                    int columnIndexOrThrow7 = d3.a_2.u(cursor, "port");
                    int columnIndexOrThrow8 = d3.a_2.u(cursor, "name");
                    int columnIndexOrThrow9 = d3.a_2.u(cursor, "login");
                    int columnIndexOrThrow10 = d3.a_2.u(cursor, "pass");
                    int columnIndexOrThrow11 = d3.a_2.u(cursor, "auto_connect");
                    int columnIndexOrThrow12 = d3.a_2.u(cursor, "count");
                    // Only the first row is used and any further rows are ignored. An empty cursor
                    // leaves brokerWithCount null.
                    if (cursor.moveToFirst()) {
                        int i = cursor.getInt(columnIndexOrThrow12);
                        long j = cursor.getLong(columnIndexOrThrow);
                        String string = cursor.getString(columnIndexOrThrow2);
                        BrokerProtocol protocol = BrokerDao.protocolFromString(cursor.getString(columnIndexOrThrow3));
                        boolean z2 = cursor.getInt(columnIndexOrThrow4) != 0;
                        String string2 = cursor.getString(columnIndexOrThrow5);
                        boolean z3 = cursor.getInt(columnIndexOrThrow6) != 0;
                        int i2 = cursor.getInt(columnIndexOrThrow7);
                        String string3 = cursor.getString(columnIndexOrThrow8);
                        String string4 = cursor.getString(columnIndexOrThrow9);
                        String string5 = cursor.getString(columnIndexOrThrow10);
                        boolean z = cursor.getInt(columnIndexOrThrow11) != 0;
                        BrokerEntity brokerEntity = new BrokerEntity(j, string, protocol, z2, string2, z3, i2, string3, string4, string5, z);
                        brokerWithCount = new BrokerWithCount();
                        brokerWithCount.broker = brokerEntity;
                        brokerWithCount.count = i;
                    } else {
                        brokerWithCount = null;
                    }
                } finally {
                    cursor.close();
                }
                // Callers of this branch get null when the query matched no row.
                return brokerWithCount;
            }
        }
    }

    @Override
    public final void finalize() {
        // All three branches release the query the same way, so the index has no effect here.
        switch (this.index) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
