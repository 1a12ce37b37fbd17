/*
 * Builds a Room flow of the notification execution conditions for one widget property id, wrapped
 * in a FlowWrapper, without running any query yet. Room runs NotificationRulesCallable when the
 * flow is collected. It runs it again whenever one of the five listed tables changes. invoke
 * returns the wrapped flow itself, so the caller must collect it to get results.
 */
package app.storage;

import app.core.FlowWrapper;
import app.layout.util.LayoutHelpers;
import kotlin.ResultKt;
import app.widget.data.NotificationConditionDao;
import app.widget.data.NotificationRulesCallable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.TreeMap;

public final class NotificationConditionsFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationRepository dao;

    /**
     * Bound as the widget_property_id filter of the query.
     */
    public final long propertyId;

    public NotificationConditionsFlow(
            NotificationRepository notificationRepository,
            long id,
            Continuation continuation
    ) {
        super(2, continuation);
        this.dao = notificationRepository;
        this.propertyId = id;
    }

    @Override
    public final Continuation create(
            Object obj,
            Continuation continuation
    ) {
        return new NotificationConditionsFlow(
                this.dao,
                this.propertyId,
                continuation
        );
    }

    @Override
    public final Object invoke(
            Object obj,
            Object obj2
    ) {
        return ((NotificationConditionsFlow)
                create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {

        CoroutineSingletons state =
                CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(value);

        NotificationConditionDao daoSet =
                this.dao.getWidgetNotificationDao();

        // reads the shared query pool before a query is acquired
        TreeMap pool =
                androidx.room.RoomSQLiteQuery.queryPool;

        androidx.room.RoomSQLiteQuery query =
                LayoutHelpers.acquireStatement(1, "SELECT * FROM notification_execution_conditions\n" +
                        "            WHERE widget_property_id = ?");

        // The id is bound before the query is handed to the callable, which runs it later on each
        // emission.
        query.bindLong(1, propertyId);

        // Tables watched for changes are the conditions table plus the four notification tables,
        // so a change to any of them reruns the query and emits anew.
        String[] tables =
                new String[]{
                        "notification_by_sound",
                        "notification_by_blink",
                        "notification_by_event",
                        "notification_by_action",
                        "notification_execution_conditions"
                };

        NotificationRulesCallable callable =
                new NotificationRulesCallable(daoSet, query, 0);

        // The true flag makes Room run each call of the callable inside a database transaction.
        kotlinx.coroutines.flow.Flow flow =
                androidx.room.CoroutinesRoom.createFlow(daoSet.database, true, tables, callable);

        return new FlowWrapper(flow, 7);
    }
}
