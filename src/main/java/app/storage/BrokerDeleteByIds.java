/*
 * Deletes every broker row whose id is in the captured array, using one statement sized to that
 * array's length, inside a transaction. Unlike the pooled delete statements, this one is compiled
 * on each call and closed when done. invoke runs the body at once and returns Unit.
 */
package app.storage;

import app.data.dao.BrokerDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BrokerDeleteByIds extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrokerRepository repository;

    /**
     * The array's length fixes the number of placeholders. A null element fails when it is unboxed
     * for binding.
     */
    public final Long[] brokerIds;

    public BrokerDeleteByIds(
            BrokerRepository brokerRepository,
            Long[] brokerIds,
            Continuation continuation
    ) {
        super(2, continuation);
        this.repository = brokerRepository;
        this.brokerIds = brokerIds;
    }

    @Override
    public final Continuation create(
            Object scope,
            Continuation continuation
    ) {
        return new BrokerDeleteByIds(
                this.repository,
                this.brokerIds,
                continuation
        );
    }

    @Override
    public final Object invoke(
            Object scope,
            Object continuation
    ) {
        BrokerDeleteByIds lambda =
                (BrokerDeleteByIds) create((CoroutineScope) scope, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;

        lambda.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {

        CoroutineSingletons state =
                CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure(value);

        BrokerDao dao =
                this.repository.brokerDao;

        androidx.room.RoomDatabase database =
                dao.database;

        database.assertNotSuspendingTransaction();

        StringBuilder builder =
                new StringBuilder();

        builder.append("DELETE FROM broker WHERE id IN (");

        // one "?" per id
        androidx.room.util.StringUtil.appendPlaceholders(builder, brokerIds.length);

        builder.append(")");

        // Example: ids {4, 9} yield DELETE FROM broker WHERE id IN (?,?). The loop below then
        // binds 4 to index 1 and 9 to index 2.
        androidx.sqlite.db.SupportSQLiteStatement statement =
                database.compileStatement(builder.toString());

        try {

        // SQLite parameter indexes start at 1, not 0.
        int index = 1;

        for (Long id : brokerIds) {

            statement.bindLong(index, id);

            index++;
        }

        database.beginTransaction();

        try {

            statement.executeUpdateDelete();

            // Commits only if the delete did not throw; otherwise endTransaction rolls it back.
            database.setTransactionSuccessful();

        } finally {

            database.endTransaction();
        }

        } finally {
            try {
                // Closing the compiled statement runs on every path. A checked IOException from
                // close is rethrown unchecked.
                statement.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }

        return Unit.INSTANCE;
    }
}
