package app.startup;

/**
 * When run, sets the captured state to COLLAPSED and completes without suspending.
 */
public final class CollapseStateLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState state;

    public CollapseStateLambda(androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CollapseStateLambda(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        CollapseStateLambda lambda = new CollapseStateLambda(this.state, continuation);
        kotlin.Unit unit = Z9.z_2.a;
        // The result of invokeSuspend is dropped and Unit returned. This holds only because
        // invokeSuspend never suspends.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        app.sheet.SheetValue kvalue = app.sheet.SheetValue.COLLAPSED;
        this.state.setValue(kvalue);
        return Z9.z_2.a;
    }
}
