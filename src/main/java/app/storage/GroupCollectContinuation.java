/*
 * Keeps the resume value and current step of a suspended SuspendingFlowRouter emit call until that
 * call resumes.
 */
package app.storage;

import app.widget3.SuspendingFlowRouter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupCollectContinuation extends ContinuationImpl {
    public Object result;
    public final SuspendingFlowRouter collector;
    public int label;

    public GroupCollectContinuation(SuspendingFlowRouter collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters emit with this object and a null value, so the router continues from
        // the saved result and label.
        return this.collector.emit(null, this);
    }
}
