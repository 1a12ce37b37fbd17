package app.scene2;

import app.sync.StateSynchronizer;

/**
 * Runs StateSynchronizer.resetMessage on the held view model once and then completes. The scope
 * argument passed to invoke is ignored.
 */
public final class LoadScenesCoroutine extends fa.j implements ma.e_2 {
    public final SceneEditViewModel repository;

    public LoadScenesCoroutine(SceneEditViewModel sceneEditViewModel, da.c_2 suspendContinuation) {
        super(2, suspendContinuation);
        this.repository = sceneEditViewModel;
    }

    @Override
    public final da.c_2 create(Object obj, da.c_2 suspendContinuation) {
        // create drops obj and copies only the view model into the new instance.
        return new LoadScenesCoroutine(this.repository, suspendContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadScenesCoroutine) create((Aa.C_2) obj, (da.c_2) obj2)).invokeSuspend(Z9.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ea.a_2 coroutineState = ea.a_2.COROUTINE_SUSPENDED;
        D2.x_2.C(obj);
        StateSynchronizer.resetMessage(this.repository);
        return Z9.z_2.a;
    }
}
