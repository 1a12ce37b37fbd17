package app.event;

/**
 * Suspend lambda that returns the repository's pendingState as it is when the body runs, without
 * suspending.
 */
public final class ValueLoader extends fa.j implements ma.c_2 {
    public final ConditionRepository viewModel;

    public ValueLoader(ConditionRepository conditionRepository, da.c_2 suspendContinuation) {
        super(1, suspendContinuation);
        this.viewModel = conditionRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh instance through create, so one ValueLoader can be invoked
        // repeatedly.
        return ((ValueLoader) create((da.c_2) obj)).invokeSuspend(Z9.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ea.a_2 coroutineState = ea.a_2.COROUTINE_SUSPENDED;
        D2.x_2.C(obj);
        return this.viewModel.pendingState;
    }

    @Override
    public final da.c_2 create(da.c_2 suspendContinuation) {
        return new ValueLoader(this.viewModel, suspendContinuation);
    }
}
