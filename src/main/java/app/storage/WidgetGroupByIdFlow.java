/*
 * Builds a Room flow that looks up a widget_group row by id through QueryCallable and returns it
 * wrapped in a FlowWrapper, without running any query yet. The lookup reruns whenever the
 * widget_group table changes. invoke returns the wrapped flow, so results arrive only when it is
 * collected.
 */
package app.storage;

import app.core.FlowWrapper;
import app.data.dao.DaoSet;
import app.data.dao.QueryCallable;
import app.layout.util.LayoutHelpers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.TreeMap;

public final class WidgetGroupByIdFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GroupOfWidgetRepository dao;

    /**
     * Bound to the query's single placeholder before the query is handed to the callable.
     */
    public final long groupId;

    public WidgetGroupByIdFlow(
            GroupOfWidgetRepository groupOfWidgetRepository,
            long id,
            Continuation continuation
    ) {
        super(2, continuation);
        this.dao = groupOfWidgetRepository;
        this.groupId = id;
    }

    @Override
    public final Continuation create(
            Object obj,
            Continuation continuation
    ) {
        return new WidgetGroupByIdFlow(
                this.dao,
                this.groupId,
                continuation
        );
    }

    @Override
    public final Object invoke(
            Object obj,
            Object obj2
    ) {
        return ((WidgetGroupByIdFlow)
                create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {

        CoroutineSingletons state =
                CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(value);

        DaoSet daoSet =
                dao.groupOfWidgetDao;

        // reads the shared query pool before a query is acquired
        TreeMap pool =
                androidx.room.RoomSQLiteQuery.queryPool;

        androidx.room.RoomSQLiteQuery query =
                LayoutHelpers.acquireStatement(1, "SELECT * FROM widget_group WHERE id = ?");

        query.bindLong(1, groupId);

        // Only widget_group is watched, so changes to other tables do not rerun the query.
        String[] tables =
                new String[]{"widget_group"};

        QueryCallable callable =
                new QueryCallable(daoSet, query, 1);

        // The false flag makes Room run the callable without wrapping it in a transaction.
        kotlinx.coroutines.flow.Flow flow =
                androidx.room.CoroutinesRoom.createFlow(daoSet.database, false, tables, callable);

        return new FlowWrapper(flow, 5);
    }
}
