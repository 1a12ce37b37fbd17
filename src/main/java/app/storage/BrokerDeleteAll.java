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
 * Runs the statement held in subAdapter with nothing bound and returns Unit. No rows are selected
 * or counted here.
 */
public final class BrokerDeleteAll extends SuspendLambda implements Function2 {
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
        SharedHelpers.throwIfFailed(value);
        WidgetDao2 dao = this.repository.dataOfWidgetDao;
        j2.w_2 database = dao.database;
        database.b();
        j2.B_2 pool = dao.subAdapter;
        q2.i_2 statement = pool.a();
        try {
            database.c();
            try {
                statement.b();
                database.r();
            } finally {
                // k() is in a finally, so it runs whether b() succeeds or throws; r() is reached
                // only when b() returns normally.
                database.k();
            }
        } finally {
            pool.c(statement);
        }
        return Unit.INSTANCE;
    }
}
