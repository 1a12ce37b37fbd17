/*
 * Static helpers for java.time formatter builders, plus one for StaticLayout justification; the
 * appendOffset helpers return the same builder they were given.
 */
package app.time;

import android.text.StaticLayout;

import java.time.format.DateTimeFormatterBuilder;

public abstract class DateTimeFormatBuilders {

    /**
     * A zero offset prints "Z"; +05:30 prints "+0530", with seconds added only when present.
     */
    public static DateTimeFormatterBuilder appendOffsetHhmmss(DateTimeFormatterBuilder dateTimeFormatterBuilder) {
        return dateTimeFormatterBuilder.appendOffset("+HHmmss", "Z");
    }

    /**
     * Always prints hours and minutes: +05:30 gives "+0530" and zero gives "+0000".
     */
    public static DateTimeFormatterBuilder appendOffsetHhmm(DateTimeFormatterBuilder dateTimeFormatterBuilder) {
        return dateTimeFormatterBuilder.appendOffset("+HHMM", "+0000");
    }

    public static void applyJustification(StaticLayout.Builder builder2, int value) {
        builder2.setJustificationMode(value);
    }

    public static DateTimeFormatterBuilder newFormatBuilder() {
        return new DateTimeFormatterBuilder();
    }
}
