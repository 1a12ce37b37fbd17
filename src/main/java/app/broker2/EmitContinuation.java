/*
 * Continuation that resumes ItemClickLambda.emit: it saves the resumed value, sets the resumption
 * flag and calls emit again with itself, returning emit's result as is.
 */
package app.broker2;

import widget.property.ItemClickLambda;

public final class EmitContinuation extends fa.c_2 {
    public Object result;
    public int label;
    public final ItemClickLambda collector;

    public EmitContinuation(ItemClickLambda collector, da.c_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags this call as a resumption.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
