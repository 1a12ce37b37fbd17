/*
 * Suspend lambda that logs each EditorEvent it receives as "event: " followed by the event's
 * toString, passed to a logging call. create stores the incoming event in a new instance's event
 * field, and invoke runs that new instance's invokeSuspend once and returns a Unit value. The
 * instance that handles the work is therefore always the fresh one holding the event.
 */
package app.event;

public final class EventLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object event;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation suspendContinuation) {
        EventLogger eventLogger = new EventLogger(2, suspendContinuation);
        eventLogger.event = obj;
        return eventLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to EditorEvent makes any other argument type fail with ClassCastException
        // before anything is logged.
        EventLogger eventLogger = (EventLogger) create((EditorEvent) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Z9.z_2.a;
        eventLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        EditorEvent event = (EditorEvent) this.event;
        StringBuilder sb = new StringBuilder();
        sb.append("event: ");
        sb.append(event);
        Ob.b_2.a.a(sb.toString());
        return Z9.z_2.a;
    }

    public EventLogger(int i, kotlin.coroutines.Continuation suspendContinuation) {
        super(i, suspendContinuation);
    }
}
