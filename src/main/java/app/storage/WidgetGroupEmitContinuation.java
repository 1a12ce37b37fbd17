/*
 * Keeps the resume value and step of a suspended RepositoryFlowCollector emit call so the call can
 * continue later.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetGroupEmitContinuation extends ContinuationImpl {
    public Object result;
    public final RepositoryFlowCollector collector;
    public int label;

    public WidgetGroupEmitContinuation(RepositoryFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Resuming calls emit again with this object and a null value, so the saved result and
        // label carry the state.
        return this.collector.emit(null, this);
    }
}
