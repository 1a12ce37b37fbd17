/*
 * A cold Flow that forwards each upstream value through a ConvertingFlowCollector built with the
 * given cacheOnly flag and transform. Nothing runs until collect is called.
 */
package app.storage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedBrokerFlow implements kotlinx.coroutines.flow.Flow {
    public final boolean cacheOnly;
    public final WidgetRepository transform;
    public final kotlinx.coroutines.flow.Flow upstream;

    public MappedBrokerFlow(kotlinx.coroutines.flow.Flow upstream, boolean cacheOnly, WidgetRepository transform) {
        this.upstream = upstream;
        this.cacheOnly = cacheOnly;
        this.transform = transform;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        // each upstream value is passed through the converting collector
        ConvertingFlowCollector converting = new ConvertingFlowCollector(collector, cacheOnly, transform);
        Object result = this.upstream.collect(converting, continuation);
        // When upstream suspends, the suspension marker is passed through so the caller suspends
        // too. Otherwise collection has finished and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
