package app.event;

/**
 * Coroutine body that logs each EditorEvent it receives. It never suspends and always returns the
 * unit value.
 */
public final class EventLogger extends fa.j implements ma.e_2 {
    public Object event;

    @Override
    public final da.c_2 create(Object obj, da.c_2 suspendContinuation) {
        EventLogger eventLogger = new EventLogger(2, suspendContinuation);
        eventLogger.event = obj;
        return eventLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException if obj is not an EditorEvent. The result of the body
        // is discarded.
        EventLogger eventLogger = (EventLogger) create((EditorEvent) obj, (da.c_2) obj2);
        Z9.z_2 unit = Z9.z_2.a;
        eventLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ea.a_2 coroutineState = ea.a_2.COROUTINE_SUSPENDED;
        D2.x_2.C(obj);
        EditorEvent event = (EditorEvent) this.event;
        StringBuilder sb = new StringBuilder();
        sb.append("event: ");
        sb.append(event);
        Ob.b_2.a.a(sb.toString());
        return Z9.z_2.a;
    }

    public EventLogger(int i, da.c_2 suspendContinuation) {
        super(i, suspendContinuation);
    }
}
