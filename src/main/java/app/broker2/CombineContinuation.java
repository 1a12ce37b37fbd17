package app.broker2;

import app.connection.ServerConfig;
import java.util.Collection;
import java.util.Iterator;
import widget.property.FlowEmitter;

/**
 * Like CollectorContinuation, resuming re-enters FlowEmitter.emit with this object; here first and
 * second are untyped, and three ServerConfig slots are kept.
 */
public final class CombineContinuation extends fa.c_2 {
    public Object result;
    public int label;
    public final FlowEmitter owner;
    public FlowEmitter collector;
    public Object first;
    public Object second;
    public Iterator iterator;
    public Collection items;
    public Da.j transform;
    public ServerConfig third;
    public ServerConfig fourth;
    public ServerConfig fifth;

    public CombineContinuation(FlowEmitter owner, da.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags this call as a resumption.
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
