/*
 * Continuation for the static unsubscribeAll2 helper on a ComponentHelper: invokeSuspend records
 * the resumed value and the resumption flag, then calls unsubscribeAll2 with the same owner and
 * itself, returning that call's result directly.
 */
package app.broker2;

import app.core.ComponentHelper;
import app.mqtt.MqttConnection;
import java.util.Iterator;

public final class SaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ComponentHelper owner;
    /**
     * invokeSuspend leaves store, target, iterator and value unchanged.
     */
    public ComponentHelper store;
    public MqttConnection target;
    public Iterator iterator;
    public Object value;

    public SaveContinuation(ComponentHelper owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags this call as a resumption.
        label |= 0x80000000;
        return app.core.ComponentHelper_brokers2bKt.unsubscribeAll2(owner, null, this);
    }
}
