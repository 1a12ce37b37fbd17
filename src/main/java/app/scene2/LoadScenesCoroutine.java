/*
 * Coroutine body that calls StateSynchronizer.resetMessage on the SceneEditViewModel held in the
 * field named repository. create copies that view model into a new instance per continuation, and
 * invoke runs it once without using the scope argument. The body finishes without suspending.
 */
package app.scene2;

import app.sync.StateSynchronizer;

public final class LoadScenesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SceneEditViewModel repository;

    public LoadScenesCoroutine(SceneEditViewModel sceneEditViewModel, kotlin.coroutines.Continuation suspendContinuation) {
        super(2, suspendContinuation);
        this.repository = sceneEditViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation suspendContinuation) {
        return new LoadScenesCoroutine(this.repository, suspendContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadScenesCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Z9.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A failed resume value is rethrown just before this call, so the reset only happens when
        // the coroutine starts successfully.
        StateSynchronizer.resetMessage(this.repository);
        return Z9.z_2.a;
    }
}
