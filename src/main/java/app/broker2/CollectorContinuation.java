/*
 * Continuation that resumes FlowEmitter.invoke after a suspension: invokeSuspend stores the
 * resumed value and the resumption flag, then calls invoke again with itself as the continuation
 * and returns whatever invoke returns, including the suspension marker.
 */
package app.broker2;

import app.connection.ServerConfig;
import java.util.Collection;
import java.util.Iterator;
import widget.property.FlowEmitter;

public final class CollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FlowEmitter owner;
    /**
     * invokeSuspend never reads or writes the fields from here down.
     */
    public FlowEmitter collector;
    public ServerConfig first;
    public ServerConfig second;
    public Collection collection;
    public Iterator iterator;
    public Collection items;
    public kotlinx.coroutines.flow.FlowCollector transform;

    public CollectorContinuation(FlowEmitter owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags this call as a resumption.
        label |= 0x80000000;
        return owner.invoke(null, this);
    }
}
