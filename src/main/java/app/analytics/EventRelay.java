/*
 * Filters analytics events by origin and parameters before handing them to the measurement client.
 * It also keeps at most one callback object per origin, and only for the "fiam" and "clx" origins.
 * logEvent and registerHandler both start with EventRules.isValidOrigin. registerHandler passes
 * each new object to measurementService.registerListener before recording it in the concurrent
 * handlers map.
 */
package app.analytics;

import android.os.Bundle;

import app.checks.Checks;
import app.db.UpsertAdapter;
import app.events.EventRules;
import app.events.ListenerBinding;
import app.measurement.MeasurementApi;
import app.support.TaskHandler;
import app.theme.ThemeObserver;
import app.util3.MiscUtils;

import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class EventRelay implements EventSink {
    public static volatile EventRelay instance;
    public final MeasurementApi measurementService;
    /**
     * Maps an origin to the UpsertAdapter or ThemeObserver built for it; a key gets a value only
     * after that object has been passed to registerListener.
     */
    public final ConcurrentHashMap<String, Object> handlers;

    public EventRelay(MeasurementApi measurementService) {
        Checks.checkNotNull(measurementService);
        this.measurementService = measurementService;
        this.handlers = new ConcurrentHashMap<>();
    }

    /**
     * Any failed check drops the event silently, with no log and no exception.
     */
    public final void logEvent(String origin, String name, Bundle params) {
        if (!EventRules.isValidOrigin(origin)) {
            return;
        }

        if (!EventRules.hasValidParams(params, name)) {
            return;
        }

        if (!EventRules.isEventAllowed(origin, name, params)) {
            return;
        }

        // Only the clx origin's _ae event is marked with _r=1, and the caller's own Bundle is
        // changed in place, so it keeps the key afterwards.
        if ("clx".equals(origin) && "_ae".equals(name)) {
            params.putLong("_r", 1L);
        }

        j0_2 measurement = (j0_2) measurementService.client;
        measurement.e(new k0_2(measurement, origin, name, params, true, 2));
    }

    public final MiscUtils registerHandler(String origin, TaskHandler listener) {
        Object handler;
        if (!EventRules.isValidOrigin(origin)) {
            return null;
        }

        // Only one handler may be registered per origin.
        if (origin.isEmpty() || !handlers.containsKey(origin) || handlers.get(origin) == null) {
            handler = null;
        } else {
            return null;
        }

        // Example: a first registerHandler("clx", l) finds no entry, builds a ThemeObserver,
        // registers it with binding code 1, stores it and returns MiscUtils(18); a second "clx"
        // call returns null at the check above without registering again.
        if ("fiam".equals(origin)) {
            UpsertAdapter adapter = new UpsertAdapter(5);
            adapter.handler = listener;
            handler = adapter;
            measurementService.registerListener(new ListenerBinding(0, adapter));
            adapter.eventNames = new HashSet();

        } else if ("clx".equals(origin)) {
            ThemeObserver observer = new ThemeObserver();
            observer.handler = listener;
            handler = observer;
            measurementService.registerListener(new ListenerBinding(1, observer));
        }
        // Any origin other than fiam and clx, including an empty one, reaches here with handler
        // still null, so nothing is stored and null is returned.
        if (handler == null) {
            return null;
        }

        handlers.put(origin, handler);
        return new MiscUtils(18);
    }
}
