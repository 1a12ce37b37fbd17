/*
 * Loads every widget_group row and returns a list of them converted by SceneUiHelpers.toPlacement,
 * in cursor order. The body reads without suspending. It runs a pooled query with no arguments and
 * builds one WidgetGroup per row. It closes the cursor and releases the query on every path, and
 * only after that does the conversion. An empty table yields an empty list.
 */
package app.storage;

import android.database.Cursor;

import app.data.dao.DaoSet;
import app.data.entity.WidgetGroup;
import app.layout.util.LayoutHelpers;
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

public final class WidgetGroupListQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GroupOfWidgetRepository dao;

    public WidgetGroupListQuery(GroupOfWidgetRepository groupOfWidgetRepository, Continuation continuation) {
        super(2, continuation);
        this.dao = groupOfWidgetRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WidgetGroupListQuery(this.dao, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WidgetGroupListQuery) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        DaoSet daoSet = this.dao.groupOfWidgetDao;
        // reads the shared query pool before a query is acquired
        TreeMap pool = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery query = LayoutHelpers.acquireStatement(0, "SELECT * FROM widget_group");
        androidx.room.RoomDatabase database = daoSet.database;
        // Fails at once when called inside a suspending Room transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = AppUtilsKt.queryAsMatrixCursor(database, query, false);
        ArrayList<WidgetGroup> result;
        try {
            int idIndex = LayoutHelpers.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = LayoutHelpers.getColumnIndexOrThrow(cursor, "name");
            int positionIndex = LayoutHelpers.getColumnIndexOrThrow(cursor, "position");
            // Presized to the row count, so adding rows never resizes it.
            result = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row. moveToNext advances and ends the loop after
            // the last one, so zero rows skip the loop.
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.getString(nameIndex);
                int position = cursor.getInt(positionIndex);
                // WidgetGroup takes position before id and name.
                result.add(new WidgetGroup(position, id, name));
            }
        } finally {
            // Runs even if a read throws, so the query returns to Room's shared pool.
            cursor.close();
            query.release();
        }
        // The size comes from result itself because it is a collection. Example: four groups give
        // a list presized to 4 and then four placements.
        ArrayList<Object> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
        for (WidgetGroup group : result) {
            mapped.add(SceneUiHelpers.toPlacement(group));
        }
        return mapped;
    }
}
