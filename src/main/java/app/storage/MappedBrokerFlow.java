package app.storage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Flow that hands collection to upstream. cacheOnly and transform are fixed at construction and go
 * to every converting collector.
 */
public final class MappedBrokerFlow implements Da.i_2 {
    public final boolean cacheOnly;
    public final WidgetRepository transform;
    public final Da.H_2 upstream;

    public MappedBrokerFlow(Da.H_2 upstream, boolean cacheOnly, WidgetRepository transform) {
        this.upstream = upstream;
        this.cacheOnly = cacheOnly;
        this.transform = transform;
    }

    @Override
    public final Object b(Da.j collector, Continuation continuation) {
        // each upstream value is passed through the converting collector
        ConvertingFlowCollector converting = new ConvertingFlowCollector(collector, cacheOnly, transform);
        Object result = this.upstream.b(converting, continuation);
        // The suspended marker is passed through unchanged; any other upstream result becomes
        // Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
