/*
 * Runs the DAO's pooled widgetPropertyAdapter statement inside a single transaction, with the
 * broker id bound as its only argument. create copies the repository and id into a new instance
 * for each run. invoke runs that instance at once and returns Unit.
 */
package app.storage;

import app.data.dao.WidgetDao2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BrokerDeleteById extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetDataRepository repository;

    /**
     * Bound to parameter 1 of the pooled statement. It is captured when the lambda is built.
     */
    public final long $brokerId;

    public BrokerDeleteById(WidgetDataRepository repository, long brokerId, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.$brokerId = brokerId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BrokerDeleteById(this.repository, this.$brokerId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BrokerDeleteById lambda = (BrokerDeleteById) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        WidgetDao2 dao = this.repository.dataOfWidgetDao;
        androidx.room.RoomDatabase database = dao.database;
        // Fails at once when called within a suspending Room transaction.
        database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement pool = dao.widgetPropertyAdapter;
        // Acquired from the shared pool and handed back by the outer finally, so a failed delete
        // still frees it for the next call.
        androidx.sqlite.db.SupportSQLiteStatement statement = pool.acquire();
        statement.bindLong(1, this.$brokerId);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Commits only when the update ran without throwing. Otherwise endTransaction
                // rolls the delete back.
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
