/*
 * Loads every broker row and returns a list of them, each converted by WidgetUtils.fromCacheEntry,
 * in the order the cursor yields them. The body runs without suspending. It takes a pooled query
 * with no arguments and reads all rows into BrokerEntity objects. It closes the cursor and
 * releases the query on every path, and only then converts the entities. invoke returns that list
 * directly, and an empty table gives an empty list.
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
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.TreeMap;

public final class BrokerListQuery extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Repository whose brokerDao provides the database to read from.
     */
    public final BrokerRepository dao;

    public BrokerListQuery(
            BrokerRepository brokerRepository,
            Continuation continuation
    ) {
        super(2, continuation);
        this.dao = brokerRepository;
    }

    @Override
    public final Continuation create(
            Object obj,
            Continuation continuation
    ) {
        return new BrokerListQuery(this.dao, continuation);
    }

    @Override
    public final Object invoke(
            Object obj,
            Object obj2
    ) {
        return ((BrokerListQuery)
                create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {

        CoroutineSingletons state =
                CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure(value);

        BrokerDao dao = this.dao.brokerDao;

        // reads the shared query pool before a query is acquired
        TreeMap pool =
                androidx.room.RoomSQLiteQuery.queryPool;

        // No placeholders are bound, so the query returns the whole broker table.
        androidx.room.RoomSQLiteQuery query =
                LayoutHelpers.acquireStatement(0, "SELECT * FROM broker");

        androidx.room.RoomDatabase database =
                dao.database;

        database.assertNotSuspendingTransaction();

        Cursor cursor =
                AppUtilsKt.queryAsMatrixCursor(database, query, false);

        ArrayList<BrokerEntity> result;

        try {

            // Each column's position is resolved by name once, outside the row loop, so every row
            // reuses the same indexes.
            int idIndex =
                    LayoutHelpers.getColumnIndexOrThrow(cursor, "id");

            int clientIdIndex =
                    LayoutHelpers.getColumnIndexOrThrow(cursor, "client_id");

            int protocolIndex =
                    LayoutHelpers.getColumnIndexOrThrow(cursor, "protocol");

            int selfSignedCertIndex =
                    LayoutHelpers.getColumnIndexOrThrow(cursor, "self_signed_cert");

            int urlIndex =
                    LayoutHelpers.getColumnIndexOrThrow(cursor, "url");

            int authIndex =
                    LayoutHelpers.getColumnIndexOrThrow(cursor, "auth");

            int portIndex =
                    LayoutHelpers.getColumnIndexOrThrow(cursor, "port");

            int nameIndex =
                    LayoutHelpers.getColumnIndexOrThrow(cursor, "name");

            int loginIndex =
                    LayoutHelpers.getColumnIndexOrThrow(cursor, "login");

            int passIndex =
                    LayoutHelpers.getColumnIndexOrThrow(cursor, "pass");

            int autoConnectIndex =
                    LayoutHelpers.getColumnIndexOrThrow(cursor, "auto_connect");

            // Presized to the row count, so the list does not grow while rows are added.
            result =
                    new ArrayList<>(cursor.getCount());

            // The cursor starts before the first row, so moveToNext both advances and ends the
            // loop once the rows run out. With zero rows the body never runs.
            while (cursor.moveToNext()) {

                long id =
                        cursor.getLong(idIndex);

                String clientId =
                        cursor.getString(clientIdIndex);

                BrokerProtocol protocol =
                        BrokerDao.protocolFromString(cursor.getString(protocolIndex));

                // Stored integers become booleans: nonzero is true and zero is false.
                boolean selfSignedCert =
                        cursor.getInt(selfSignedCertIndex) != 0;

                String url =
                        cursor.getString(urlIndex);

                boolean auth =
                        cursor.getInt(authIndex) != 0;

                int port =
                        cursor.getInt(portIndex);

                String name =
                        cursor.getString(nameIndex);

                String login =
                        cursor.getString(loginIndex);

                String pass =
                        cursor.getString(passIndex);

                boolean autoConnect =
                        cursor.getInt(autoConnectIndex) != 0;

                result.add(new BrokerEntity(
                        id,
                        clientId,
                        protocol,
                        selfSignedCert,
                        url,
                        auth,
                        port,
                        name,
                        login,
                        pass,
                        autoConnect
                ));
            }

        } finally {

            // The cursor is closed and the query released even if a row read throws, which returns
            // the query to Room's shared pool.
            cursor.close();

            query.release();
        }

        // collectionSizeOrDefault gives the list's own size here because result is a collection.
        // The 10 applies only to iterables that are not collections.
        ArrayList<Object> mapped =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));

        // Conversion happens after the cursor is closed. Example: three rows give three entities,
        // then three converted items in the same order.
        for (BrokerEntity entity : result) {

            mapped.add(WidgetUtils.fromCacheEntry(entity));
        }

        return mapped;
    }
}
