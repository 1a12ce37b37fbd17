package app.storage;

import app.data.dao.WidgetDao2;
import app.util.SharedHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Deletes with the statement held in widgetPropertyAdapter, bound to this broker id. Returns Unit
 * and reports nothing about affected rows.
 */
public final class BrokerDeleteById extends SuspendLambda implements Function2 {
    public final WidgetDataRepository repository;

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
        SharedHelpers.throwIfFailed(value);
        WidgetDao2 dao = this.repository.dataOfWidgetDao;
        j2.w_2 database = dao.database;
        database.b();
        j2.B_2 pool = dao.widgetPropertyAdapter;
        q2.i_2 statement = pool.a();
        statement.k(1, this.$brokerId);
        try {
            database.c();
            try {
                statement.b();
                database.r();
            } finally {
                // k() is in a finally, so it runs whether b() succeeds or throws; r() is reached
                // only after b() returns normally.
                database.k();
            }
        } finally {
            // The statement goes back to the pool in the outer finally, even when the delete or
            // the inner finally throws.
            pool.c(statement);
        }
        return Unit.INSTANCE;
    }
}
