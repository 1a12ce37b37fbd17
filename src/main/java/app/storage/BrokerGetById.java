/*
 * Loads one broker row by id and returns it converted by WidgetUtils.fromCacheEntry. When no row
 * matches, it returns the conversion of null. The body reads the database directly, without
 * suspending. It takes a pooled one-argument query, binds the id, and reads at most the first row
 * into a BrokerEntity. On every path it closes the cursor and releases the query. invoke returns
 * the body's result, so callers receive the converted entity.
 */
package app.storage;

import android.database.Cursor;

import app.core.WidgetUtils;
import app.data.dao.BrokerDao;
import app.data.entity.BrokerEntity;
import app.layout.util.LayoutHelpers;
import app.model.BrokerProtocol;
import app.room.util.AppUtilsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.TreeMap;

public final class BrokerGetById extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Repository that supplies brokerDao and, through it, the database to query.
     */
    public final BrokerRepository dao;

    public final long $brokerId;

    public BrokerGetById(BrokerRepository brokerRepository, long brokerId, Continuation continuation) {
        super(2, continuation);
        this.dao = brokerRepository;
        this.$brokerId = brokerId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BrokerGetById(this.dao, this.$brokerId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BrokerGetById) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        BrokerDao brokerDao = this.dao.brokerDao;
        // reads the shared query pool before a query is acquired
        TreeMap pool = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery query = LayoutHelpers.acquireStatement(1, "SELECT * FROM broker WHERE id = ?");
        query.bindLong(1, this.$brokerId);
        androidx.room.RoomDatabase database = brokerDao.database;
        // Fails at once when called inside a suspending Room transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = AppUtilsKt.queryAsMatrixCursor(database, query, false);
        BrokerEntity entity;
        try {
            // Column positions are looked up by name once, before any row is read, so the reads
            // below do not depend on the table's column order.
            int idIndex = LayoutHelpers.getColumnIndexOrThrow(cursor, "id");
            int clientIdIndex = LayoutHelpers.getColumnIndexOrThrow(cursor, "client_id");
            int protocolIndex = LayoutHelpers.getColumnIndexOrThrow(cursor, "protocol");
            int selfSignedCertIndex = LayoutHelpers.getColumnIndexOrThrow(cursor, "self_signed_cert");
            int urlIndex = LayoutHelpers.getColumnIndexOrThrow(cursor, "url");
            int authIndex = LayoutHelpers.getColumnIndexOrThrow(cursor, "auth");
            int portIndex = LayoutHelpers.getColumnIndexOrThrow(cursor, "port");
            int nameIndex = LayoutHelpers.getColumnIndexOrThrow(cursor, "name");
            int loginIndex = LayoutHelpers.getColumnIndexOrThrow(cursor, "login");
            int passIndex = LayoutHelpers.getColumnIndexOrThrow(cursor, "pass");
            int autoConnectIndex = LayoutHelpers.getColumnIndexOrThrow(cursor, "auto_connect");
            // Only the first row is read. An empty cursor leaves entity null, and that null is
            // still passed to fromCacheEntry.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String clientId = cursor.getString(clientIdIndex);
                // The stored protocol text is mapped to a BrokerProtocol through the DAO's
                // converter.
                BrokerProtocol protocol = BrokerDao.protocolFromString(cursor.getString(protocolIndex));
                // Booleans are stored as integers: any nonzero value is true, so 1 gives true and
                // 0 gives false.
                boolean selfSignedCert = cursor.getInt(selfSignedCertIndex) != 0;
                String url = cursor.getString(urlIndex);
                boolean auth = cursor.getInt(authIndex) != 0;
                int port = cursor.getInt(portIndex);
                String name = cursor.getString(nameIndex);
                String login = cursor.getString(loginIndex);
                String pass = cursor.getString(passIndex);
                boolean autoConnect = cursor.getInt(autoConnectIndex) != 0;
                // Constructor arguments follow the order of the column reads above.
                entity = new BrokerEntity(id, clientId, protocol, selfSignedCert, url, auth, port, name, login, pass, autoConnect);
            } else {
                entity = null;
            }
        } finally {
            // The cursor is closed and the query released even when a read throws, so the query
            // can return to Room's shared pool.
            cursor.close();
            query.release();
        }
        return WidgetUtils.fromCacheEntry(entity);
    }
}
