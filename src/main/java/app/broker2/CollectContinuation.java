/*
 * Kotlin coroutine continuation that resumes BrokerClientController.publishEnabled: invokeSuspend
 * records the resumed value, marks the call as a resumption and re-enters the method with itself.
 */
package app.broker2;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final BrokerClientController owner;

    public CollectContinuation(BrokerClientController owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags this call as a resumption.
        label |= 0x80000000;
        // The suspension marker is returned unchanged so the caller suspends too; any finished
        // outcome goes through Z9.m_2.a instead.
        Object outcome = owner.publishEnabled(0L, false, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Z9.m_2.a(outcome);
    }
}
