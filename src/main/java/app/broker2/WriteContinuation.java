/*
 * Continuation that resumes WriteDelegate.write: invokeSuspend re-enters write with itself,
 * returns the suspension marker untouched and wraps any finished outcome in a new Z9.m_2.
 */
package app.broker2;

public final class WriteContinuation extends fa.c_2 {
    public Object result;
    public int label;
    public final WriteDelegate owner;
    public String key;
    public String value;
    public long delay;
    public long startTime;
    public long endTime;
    public boolean flag;
    public Object temp;
    public Object state;

    public WriteContinuation(WriteDelegate owner, fa.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is stored in temp; invokeSuspend does not set the result field.
        this.temp = result;
        // Flags this call as a resumption.
        label |= 0x80000000;
        Object outcome = owner.write(0L, 0L, null, null, null, false, 0L, this);
        if (outcome == ea.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Z9.m_2(outcome);
    }
}
