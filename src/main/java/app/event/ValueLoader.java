/*
 * Suspend lambda that returns the pending state from the ConditionRepository held in its viewModel
 * field. create copies that repository into a new instance for each continuation. invoke returns
 * whatever invokeSuspend returns, so callers receive getPendingState's value directly.
 */
package app.event;

public final class ValueLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final ConditionRepository viewModel;

    public ValueLoader(ConditionRepository conditionRepository, kotlin.coroutines.Continuation suspendContinuation) {
        super(1, suspendContinuation);
        this.viewModel = conditionRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ValueLoader) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the repository is read.
        kotlin.ResultKt.throwOnFailure(obj);
        return this.viewModel.getPendingState();
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation suspendContinuation) {
        return new ValueLoader(this.viewModel, suspendContinuation);
    }
}
