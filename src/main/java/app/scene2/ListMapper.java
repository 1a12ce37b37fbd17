/*
 * Coroutine body that turns the PropertyHolder in sourceState into a list of items through
 * ListItemMapper.toItems and stores the result in resultState. create makes a fresh instance
 * sharing both state holders, and invoke runs that instance once.
 */
package app.scene2;

import app.ui.util.ListItemMapper;
import widget.property.PropertyHolder;
import java.util.List;

public final class ListMapper extends fa.j implements ma.e_2 {
    public final U.W_2 resultState;
    public final U.W_2 sourceState;

    public ListMapper(U.W_2 mutableStateHolder, U.W_2 mutableStateHolder2, da.c_2 suspendContinuation) {
        super(2, suspendContinuation);
        this.sourceState = mutableStateHolder;
        this.resultState = mutableStateHolder2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListMapper) create((Aa.C_2) obj, (da.c_2) obj2)).invokeSuspend(Z9.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ea.a_2 coroutineState = ea.a_2.COROUTINE_SUSPENDED;
        D2.x_2.C(obj);
        PropertyHolder propertyHolder = (PropertyHolder) this.sourceState.getValue();
        // A null holder is not mapped; resultState is then set to null, clearing any earlier list.
        List items = propertyHolder != null ? ListItemMapper.toItems(propertyHolder) : null;
        U.W_2 stateHolder = this.resultState;
        stateHolder.setValue(items);
        return Z9.z_2.a;
    }

    @Override
    public final da.c_2 create(Object obj, da.c_2 suspendContinuation) {
        return new ListMapper(this.sourceState, this.resultState, suspendContinuation);
    }
}
