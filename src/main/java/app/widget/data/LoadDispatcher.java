/*
 * Turns one of the four batch loaders of NotificationConditionDao into a Kotlin Function1, so a
 * chunking helper can call back with one slice of keys at a time.
 */
package app.widget.data;

import kotlin.Unit;

import app.util.collections.LongSparseArray2;

import kotlin.jvm.functions.Function1;

public final class LoadDispatcher implements Function1 {
    public final int kind;
    public final NotificationConditionDao handler;

    public LoadDispatcher(NotificationConditionDao notificationConditionDao, int i) {
        this.kind = i;
        this.handler = notificationConditionDao;
    }

    @Override
    public final Object invoke(Object obj) {
        LongSparseArray2 longSparseArray = (LongSparseArray2) obj;
        // Kind 0 loads blinks, 1 actions, 2 sounds, and any other value events. These match the
        // kinds each loader passes when it splits a large key set, so every chunk returns to the
        // loader it came from.
        switch (this.kind) {
            case 0:
                this.handler.loadBlinks(longSparseArray);
                return Unit.INSTANCE;
            case 1:
                this.handler.loadActions(longSparseArray);
                return Unit.INSTANCE;
            case 2:
                this.handler.loadSounds(longSparseArray);
                return Unit.INSTANCE;
            default:
                this.handler.loadEvents(longSparseArray);
                return Unit.INSTANCE;
        }
    }
}
