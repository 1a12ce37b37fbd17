package app.storage;

import app.data.dao.DaoSet;
import app.util.SharedHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Deletes one widget group with the statement held in deleteAdapter, bound to the given id, and
 * returns Unit.
 */
public final class WidgetGroupDeleteById extends SuspendLambda implements Function2 {
    public final GroupOfWidgetRepository dao;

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

        SharedHelpers.throwIfFailed(value);

        DaoSet daoSet =
                dao.groupOfWidgetDao;

        j2.w_2 database =
                daoSet.database;

        database.b();

        // The statement is taken from the pool after database.b() and goes back in the outer
        // finally, even when the delete throws.
        j2.B_2 pool =
                daoSet.deleteAdapter;

        q2.i_2 statement =
                pool.a();

        statement.k(1, $id);

        try {

            database.c();
            try {

                statement.b();
                database.r();

            } finally {
                // k() runs whether b() succeeds or throws; r() runs only after b() returns
                // normally.
                database.k();
            }

        } finally {
            pool.c(statement);
        }

        return Unit.INSTANCE;
    }
}
