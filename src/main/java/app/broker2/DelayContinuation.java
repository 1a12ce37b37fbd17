/*
 * Continuation that resumes BrokerClientController.fetchClientStatus, saving the resumed value and
 * the resumption flag before calling it again with itself.
 */
package app.broker2;

public final class DelayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final BrokerClientController owner;

    public DelayContinuation(BrokerClientController owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags this call as a resumption.
        label |= 0x80000000;
        // The result, suspended or finished, is returned without wrapping.
        return owner.fetchClientStatus(0L, this);
    }
}
