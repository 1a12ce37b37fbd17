/*
 * Runs the group DAO's pooled deleteAdapter statement inside one transaction, with the group id
 * bound as its only argument. create copies the repository and id into a fresh instance. invoke
 * runs that instance at once and always returns Unit.
 */
package app.storage;

import app.data.dao.DaoSet;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WidgetGroupDeleteById extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GroupOfWidgetRepository dao;

    /**
     * Id bound to parameter 1 of the pooled statement.
     */
    public final long $id;

    public WidgetGroupDeleteById(
            GroupOfWidgetRepository groupOfWidgetRepository,
            long id,
            Continuation continuation
    ) {
        super(2, continuation);
        this.dao = groupOfWidgetRepository;
        this.$id = id;
    }

    @Override
    public final Continuation create(
            Object obj,
            Continuation continuation
    ) {
        return new WidgetGroupDeleteById(
                dao,
                $id,
                continuation
        );
    }

    @Override
    public final Object invoke(
            Object obj,
            Object obj2
    ) {
        WidgetGroupDeleteById lambda =
                (WidgetGroupDeleteById) create((CoroutineScope) obj, (Continuation) obj2);

        Unit unit = Unit.INSTANCE;

        lambda.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {

        CoroutineSingletons state =
                CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure(value);

        DaoSet daoSet =
                dao.groupOfWidgetDao;

        androidx.room.RoomDatabase database =
                daoSet.database;

        // Fails when called within a suspending Room transaction, before the pooled statement is
        // taken.
        database.assertNotSuspendingTransaction();

        androidx.room.SharedSQLiteStatement pool =
                daoSet.deleteAdapter;

        // The acquired statement belongs to the pool. The outer finally hands it back even when
        // the delete throws.
        androidx.sqlite.db.SupportSQLiteStatement statement =
                pool.acquire();

        statement.bindLong(1, $id);

        try {

            database.beginTransaction();
            try {

                statement.executeUpdateDelete();
                // Reached only if the update did not throw, so endTransaction then commits.
                // Otherwise endTransaction rolls back.
                database.setTransactionSuccessful();

            } finally {
                database.endTransaction();
            }

        } finally {
            pool.release(statement);
        }

        return Unit.INSTANCE;
    }
}
