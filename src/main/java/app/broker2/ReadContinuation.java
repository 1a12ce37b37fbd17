/*
 * Continuation that resumes ProjectContext.read: it keeps the resumed value and the resumption
 * flag, re-enters read with itself, and passes the suspension marker straight through.
 */
package app.broker2;

import app.core.ProjectContext;

public final class ReadContinuation extends fa.c_2 {
    public Object result;
    public int label;
    public final ProjectContext owner;
    public ProjectContext source;
    public String key;
    public long offset;

    public ReadContinuation(ProjectContext owner, fa.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags this call as a resumption.
        label |= 0x80000000;
        Object outcome = owner.read(0L, null, 0L, this);
        if (outcome == ea.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        // A finished read is wrapped in a new Z9.m_2 before it is returned.
        return new Z9.m_2(outcome);
    }
}
