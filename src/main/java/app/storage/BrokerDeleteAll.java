/*
 * Runs the broker DAO's pooled subAdapter statement, with no arguments bound, inside one database
 * transaction. invoke builds a fresh copy through create, runs it at once and always returns Unit,
 * whatever invokeSuspend produced.
 */
package app.storage;

import app.data.dao.WidgetDao2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BrokerDeleteAll extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetDataRepository repository;

    public BrokerDeleteAll(WidgetDataRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BrokerDeleteAll(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BrokerDeleteAll lambda = (BrokerDeleteAll) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        WidgetDao2 dao = this.repository.dataOfWidgetDao;
        androidx.room.RoomDatabase database = dao.database;
        // Fails at once when called inside a suspending Room transaction, before any statement is
        // taken from the pool.
        database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement pool = dao.subAdapter;
        // The statement belongs to a shared pool. The outer finally must release it so the next
        // caller can acquire it, even if the delete throws.
        androidx.sqlite.db.SupportSQLiteStatement statement = pool.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success before endTransaction commits the delete. If executeUpdateDelete
                // throws, this step is skipped and endTransaction rolls back.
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
