/*
 * Holds the LogoutObserver taken from SyncObserver's lazy value, once, at class initialization.
 */
package app.time;

import app.format.LogoutObserver;
import app.format.SyncObserver;

public abstract class FormatterHolder {

    public static final LogoutObserver formatter = (LogoutObserver) SyncObserver.lazyInstance.getValue();
}
