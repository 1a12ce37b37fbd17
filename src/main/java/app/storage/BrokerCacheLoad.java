/*
 * Returns the single MutableStateFlow kept per broker id in the repository's flowsByWidgetId map,
 * creating it from the latest stored record on first use. invoke builds a fresh instance through
 * create and runs it. The body finishes without suspending, so the result is the flow itself. When
 * two callers miss the same id at once, both read the store and build a flow, but putIfAbsent
 * keeps only the first one.
 */
package app.storage;

import app.common.ClosingHelper;
import app.data.entity.BrokerRecord;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.ConcurrentHashMap;

public final class BrokerCacheLoad extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetDataRepository repository;

    public final long $brokerId;

    public BrokerCacheLoad(WidgetDataRepository repository, long brokerId, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.$brokerId = brokerId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BrokerCacheLoad(this.repository, this.$brokerId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BrokerCacheLoad) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        WidgetDataRepository repository = this.repository;
        ConcurrentHashMap flowsByBrokerId = repository.flowsByWidgetId;
        long brokerId = this.$brokerId;
        Long id = Long.valueOf(brokerId);
        Object flow = flowsByBrokerId.get(id);
        if (flow == null) {
            // first request for this id: seed the cached flow from the stored record
            BrokerRecord record = repository.dataOfWidgetDao.getLatestDataOfWidget(brokerId);
            // A missing record still caches a flow, seeded with null.
            flow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(record != null ? ClosingHelper.toValue(record) : null);
            // Example: callers A and B both miss id 7. A's putIfAbsent returns null, so A keeps
            // its own flow. B's putIfAbsent returns A's flow, which B returns in place of its own.
            Object cached = flowsByBrokerId.putIfAbsent(id, flow); if (cached != null) flow = cached;
        }
        return flow;
    }
}
