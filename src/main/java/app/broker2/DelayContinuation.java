package app.broker2;

public final class DelayContinuation extends fa.c_2 {
    public Object result;
    public int label;
    public final BrokerClientController owner;

    public DelayContinuation(BrokerClientController owner, fa.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags this call as a resumption.
        label |= 0x80000000;
        // Returns whatever delay yields, suspended marker included, without the Z9.m_2 wrapping
        // used by CollectContinuation.
        return owner.delay(0L, this);
    }
}
