/*
 * Small helpers: a no-op, and a factory that builds a DateTimeException without throwing it.
 */
package app.time;

import java.time.DateTimeException;

public abstract class DateTimes {

    public static void doNothing() {}

    public static DateTimeException newDateTimeException(String message) {
        return new DateTimeException(message);
    }
}
