/*
 * Zero-argument suspend lambda that yields the UpdateDoneButtonState singleton. invoke builds a
 * fresh instance bound to the given continuation and runs its invokeSuspend. It then returns the
 * singleton directly rather than invokeSuspend's result. Both are the same object, so the outcome
 * is identical.
 */
package app.event;

public final class UpdateDoneCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public UpdateDoneCoroutine(int i, kotlin.coroutines.Continuation suspendContinuation) {
        super(i, suspendContinuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here instead of producing the event.
        kotlin.ResultKt.throwOnFailure(obj);
        return UpdateDoneButtonState.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation suspendContinuation) {
        return new UpdateDoneCoroutine(1, suspendContinuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ((UpdateDoneCoroutine) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
        return UpdateDoneButtonState.INSTANCE;
    }
}
