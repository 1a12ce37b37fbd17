package app.storage;

import app.data.dao.BrokerDao;
import app.data.dao.ListItemContent;
import app.util.SharedHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Deletes every broker whose id is in the given array with a single statement, not one statement
 * per id.
 */
public final class BrokerDeleteByIds extends SuspendLambda implements Function2 {
    public final BrokerRepository dao;

    public final Long[] $brokerIds;

    public BrokerDeleteByIds(
            BrokerRepository brokerRepository,
            Long[] longs,
            Continuation continuation
    ) {
        super(2, continuation);
        this.dao = brokerRepository;
        this.$brokerIds = longs;
    }

    @Override
    public final Continuation create(
            Object obj,
            Continuation continuation
    ) {
        return new BrokerDeleteByIds(
                this.dao,
                this.$brokerIds,
                continuation
        );
    }

    @Override
    public final Object invoke(
            Object obj,
            Object obj2
    ) {
        BrokerDeleteByIds lambda =
                (BrokerDeleteByIds) create((CoroutineScope) obj, (Continuation) obj2);

        Unit unit = Unit.INSTANCE;

        lambda.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {

        CoroutineSingletons state =
                CoroutineSingletons.COROUTINE_SUSPENDED;

        SharedHelpers.throwIfFailed(value);

        BrokerDao dao =
                this.dao.brokerDao;

        j2.w_2 database =
                dao.database;

        database.b();

        StringBuilder builder =
                new StringBuilder();

        builder.append("DELETE FROM broker WHERE id IN (");

        // one "?" per id
        ListItemContent.appendPlaceholders($brokerIds.length, builder);

        builder.append(")");

        // The SQL is built on each call because the number of placeholders follows the array
        // length: three ids give three placeholders.
        q2.i_2 statement =
                database.d(builder.toString());

        // Positions start at 1 and follow array order, so the i-th id fills the i-th placeholder.
        int index = 1;

        for (Long id : $brokerIds) {

            statement.k(index, id);

            index++;
        }

        database.c();

        try {

            statement.b();

            database.r();

        } finally {

            // k() runs from the finally whether b() succeeds or throws.
            database.k();
        }

        return Unit.INSTANCE;
    }
}
