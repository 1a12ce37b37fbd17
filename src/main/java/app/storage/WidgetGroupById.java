/*
 * Loads one widget_group row by id and returns it converted by SceneUiHelpers.toPlacement. When no
 * row matches, it returns the conversion of null. The body reads directly, without suspending. It
 * binds the id into a pooled query and reads at most the first row. On every path it closes the
 * cursor and releases the query. invoke returns the converted result.
 */
package app.storage;

import android.database.Cursor;

import app.data.dao.DaoSet;
import app.data.entity.WidgetGroup;
import app.layout.util.LayoutHelpers;
import app.room.util.AppUtilsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.TreeMap;

public final class WidgetGroupById extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GroupOfWidgetRepository dao;

    /**
     * Id bound to the query's only placeholder.
     */
    public final long $id;

    public WidgetGroupById(GroupOfWidgetRepository groupOfWidgetRepository, long id, Continuation continuation) {
        super(2, continuation);
        this.dao = groupOfWidgetRepository;
        this.$id = id;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WidgetGroupById(this.dao, this.$id, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WidgetGroupById) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        DaoSet daoSet = this.dao.groupOfWidgetDao;
        // reads the shared query pool before a query is acquired
        TreeMap pool = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery query = LayoutHelpers.acquireStatement(1, "SELECT * FROM widget_group WHERE id = ?");
        query.bindLong(1, this.$id);
        androidx.room.RoomDatabase database = daoSet.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = AppUtilsKt.queryAsMatrixCursor(database, query, false);
        WidgetGroup group;
        try {
            // Columns are located by name, so the reads below do not depend on the table's column
            // order.
            int idIndex = LayoutHelpers.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = LayoutHelpers.getColumnIndexOrThrow(cursor, "name");
            int positionIndex = LayoutHelpers.getColumnIndexOrThrow(cursor, "position");
            // Only the first row counts; no match leaves group null.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.getString(nameIndex);
                int position = cursor.getInt(positionIndex);
                // The constructor takes position first, then id and name, unlike the column order
                // read above.
                group = new WidgetGroup(position, id, name);
            } else {
                group = null;
            }
        } finally {
            // Closing and releasing run even if a read throws, which returns the query to Room's
            // shared pool.
            cursor.close();
            query.release();
        }
        return SceneUiHelpers.toPlacement(group);
    }
}
