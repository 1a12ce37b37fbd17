package app.startup;

import app.notification.PushNotificationData;
import widget.property.FlowEmitter;

/**
 * Continuation handed back to FlowEmitter.emitNotification each time that call resumes.
 */
public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowEmitter flow;
    public FlowEmitter flowState;
    public PushNotificationData stateHolder;
    public Object result;
    public int labelBits;

    public FlowCollectContinuation(final FlowEmitter flow, final kotlin.coroutines.Continuation flowState) {
        super(flowState);
        this.flow = flow;
    }

    /**
     * The result must be stored before re-entry, because the call passes only null and this
     * object.
     */
    @Override
    public final Object invokeSuspend(final Object result) {
        // Store the result of the suspend function.
        this.result = result;

        // Flag the label so the state machine resumes from its saved state.
        this.labelBits |= Integer.MIN_VALUE;

        // Re-enter emitNotification on the flow emitter with this continuation.
        return this.flow.invoke(null, this);
    }
}
