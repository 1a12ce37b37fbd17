package app.scene2;

import app.mapper.WidgetMapper;
import app.widget.state.WidgetUI;
import widget.property.PropertyHolder;

/**
 * Maps the WidgetUI in sourceState to a property list and stores one element of it in resultState.
 */
public final class DetailLoader extends fa.j implements ma.e_2 {
    public final U.W_2 resultState;
    public final U.W_2 sourceState;

    /**
     * Parameter order is source, then result. create passes them in the same order.
     */
    public DetailLoader(U.W_2 mutableStateHolder, U.W_2 mutableStateHolder2, da.c_2 suspendContinuation) {
        super(2, suspendContinuation);
        this.sourceState = mutableStateHolder;
        this.resultState = mutableStateHolder2;
    }

    @Override
    public final da.c_2 create(Object obj, da.c_2 suspendContinuation) {
        return new DetailLoader(this.sourceState, this.resultState, suspendContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DetailLoader) create((Aa.C_2) obj, (da.c_2) obj2)).invokeSuspend(Z9.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ea.a_2 coroutineState = ea.a_2.COROUTINE_SUSPENDED;
        D2.x_2.C(obj);
        // The casts throw if sourceState does not hold a WidgetUI or the chosen element is not a
        // PropertyHolder.
        this.resultState.setValue((PropertyHolder) aa.l_2.y0(WidgetMapper.toPropertyList((WidgetUI) this.sourceState.getValue())));
        return Z9.z_2.a;
    }
}
