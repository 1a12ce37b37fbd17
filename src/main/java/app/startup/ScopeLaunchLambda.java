package app.startup;

/**
 * Starts the view model's three startup jobs in the scope given to create.
 */
public final class ScopeLaunchLambda extends fa.j implements ma.e_2 {
    public Object scopeValue;
    public final StartViewModel owner;

    public ScopeLaunchLambda(StartViewModel startViewModel0, da.c_2 continuation0) {
        super(2, continuation0);
        this.owner = startViewModel0;
    }

    @Override
    public final da.c_2 create(Object object0, da.c_2 continuation0) {
        ScopeLaunchLambda scopeLaunchLambda0 = new ScopeLaunchLambda(this.owner, continuation0);
        scopeLaunchLambda0.scopeValue = object0;
        return scopeLaunchLambda0;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        // Each invoke builds a fresh instance, so scopeValue is never shared between runs.
        return ((ScopeLaunchLambda) this.create(((Aa.C_2) object0), ((da.c_2) object1))).invokeSuspend(Z9.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        ea.a_2 coroutineState0 = ea.a_2.COROUTINE_SUSPENDED;
        D2.x_2.C(object0);
        Aa.C_2 coroutineScope0 = (Aa.C_2) this.scopeValue;
        StartViewModel startViewModel0 = this.owner;
        // BootstrapLambda and ObserveLambda are launched on every run with no duplicate check.
        Aa.F_2.y(coroutineScope0, null, null, new BootstrapLambda(startViewModel0, null), 3);
        Aa.u0_2 job0 = startViewModel0.workManager;
        // A new RetryLambda job starts only when none is stored or the stored one is cancelled, so
        // repeated runs keep a single one.
        if (job0 == null || job0.isCancelled()) {
            startViewModel0.workManager = Aa.F_2.y(coroutineScope0, null, null, new RetryLambda(startViewModel0, null), 3);
        }
        Aa.F_2.y(coroutineScope0, null, null, new ObserveLambda(startViewModel0, null), 3);
        return Z9.z_2.a;
    }
}
