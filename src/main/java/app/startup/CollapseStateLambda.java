package app.startup;

/**
 * When run, sets the captured state to COLLAPSED and completes without suspending.
 */
public final class CollapseStateLambda extends fa.j implements ma.e_2 {
    public final U.W_2 state;

    public CollapseStateLambda(U.W_2 state, da.c_2 continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final da.c_2 create(Object obj, da.c_2 continuation) {
        return new CollapseStateLambda(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        da.c_2 continuation = (da.c_2) obj2;
        CollapseStateLambda lambda = new CollapseStateLambda(this.state, continuation);
        Z9.z_2 unit = Z9.z_2.a;
        // The result of invokeSuspend is dropped and Unit returned. This holds only because
        // invokeSuspend never suspends.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ea.a_2 coroutineState = ea.a_2.COROUTINE_SUSPENDED;
        D2.x_2.C(result);
        l4.k_2 kvalue = l4.k_2.COLLAPSED;
        this.state.setValue(kvalue);
        return Z9.z_2.a;
    }
}
