/*
 * Coroutine body that derives one WidgetProperty2 from a WidgetUI. It reads the WidgetUI in
 * sourceState, maps it to a property list with WidgetMapper.toPropertyList, and writes the first
 * element into resultState. create builds a fresh instance sharing both state holders, and invoke
 * runs that instance once without using its scope argument.
 */
package app.scene2;

import app.mapper.WidgetMapper;
import app.widget.state.WidgetUI;
import app.widget.property.WidgetProperty2;

public final class DetailLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState resultState;
    public final androidx.compose.runtime.MutableState sourceState;

    public DetailLoader(androidx.compose.runtime.MutableState mutableStateHolder, androidx.compose.runtime.MutableState mutableStateHolder2, kotlin.coroutines.Continuation suspendContinuation) {
        super(2, suspendContinuation);
        this.sourceState = mutableStateHolder;
        this.resultState = mutableStateHolder2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation suspendContinuation) {
        return new DetailLoader(this.sourceState, this.resultState, suspendContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DetailLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Z9.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // CollectionsKt.first throws NoSuchElementException on an empty list, so a WidgetUI that
        // maps to no properties fails the coroutine and leaves resultState unchanged.
        this.resultState.setValue((WidgetProperty2) kotlin.collections.CollectionsKt.first(WidgetMapper.toPropertyList((WidgetUI) this.sourceState.getValue())));
        return Z9.z_2.a;
    }
}
