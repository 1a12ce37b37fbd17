/*
 * Continuation that resumes FlowEmitter.invoke: invokeSuspend saves the resumed value, sets the
 * resumption flag and calls invoke again with itself, so a suspension inside invoke passes the
 * suspension marker up the chain unchanged.
 */
package app.broker2;

import app.connection.ServerConfig;
import java.util.Collection;
import java.util.Iterator;
import widget.property.FlowEmitter;

public final class CombineContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FlowEmitter owner;
    /**
     * invokeSuspend leaves these slots, from collector through fifth, exactly as they are.
     */
    public FlowEmitter collector;
    public Object first;
    public Object second;
    public Iterator iterator;
    public Collection items;
    public kotlinx.coroutines.flow.FlowCollector transform;
    public ServerConfig third;
    public ServerConfig fourth;
    public ServerConfig fifth;

    public CombineContinuation(FlowEmitter owner, kotlin.coroutines.Continuation completion) {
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
