package app.event;

/**
 * Suspend lambda whose body always yields UpdateDoneButtonState.INSTANCE.
 */
public final class UpdateDoneCoroutine extends fa.j implements ma.c_2 {
    public UpdateDoneCoroutine(int i, da.c_2 suspendContinuation) {
        super(i, suspendContinuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ea.a_2 coroutineState = ea.a_2.COROUTINE_SUSPENDED;
        D2.x_2.C(obj);
        return UpdateDoneButtonState.INSTANCE;
    }

    @Override
    public final da.c_2 create(da.c_2 suspendContinuation) {
        return new UpdateDoneCoroutine(1, suspendContinuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ((UpdateDoneCoroutine) create((da.c_2) obj)).invokeSuspend(Z9.z_2.a);
        // The body's result is dropped; the same singleton is returned directly.
        return UpdateDoneButtonState.INSTANCE;
    }
}
