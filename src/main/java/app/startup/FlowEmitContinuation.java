package app.startup;

import widget.property.FlowEmitter;

/**
 * Continuation for FlowEmitter.emit. Only value and labelBits are kept between resumes.
 */
public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowEmitter flow;
    public Object value;
    public int labelBits;

    public FlowEmitContinuation(final FlowEmitter flow, final kotlin.coroutines.Continuation value) {
        super(value);
        this.flow = flow;
    }

    /**
     * The value must be stored before re-entry, since emit receives only null and this object.
     */
    @Override
    public final Object invokeSuspend(final Object value) {
        // Store the result of the suspend function.
        this.value = value;

        // Flag the label so the state machine resumes from its saved state.
        this.labelBits |= Integer.MIN_VALUE;

        // Re-enter emit on the flow emitter with this continuation.
        return this.flow.invoke(null, this);
    }
}
