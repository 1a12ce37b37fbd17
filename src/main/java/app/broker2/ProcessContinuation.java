/*
 * Continuation that resumes BrokerWidgetStore.assignDefaultNames: it stores the resumed value and
 * the resumption flag, then calls that method again with itself and returns its result unchanged.
 */
package app.broker2;

public final class ProcessContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final BrokerWidgetStore owner;
    /**
     * invokeSuspend does not touch this field.
     */
    public BrokerWidgetStore processor;

    public ProcessContinuation(BrokerWidgetStore owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags this call as a resumption.
        label |= 0x80000000;
        return owner.assignDefaultNames(this);
    }
}
