package app.time;

import app.enums.EnumEntryList;
import app.ui.ComposeUtils;

import java.time.DayOfWeek;

public abstract class DayOfWeekValues {

    /**
     * Entries follow DayOfWeek.values() order, MONDAY through SUNDAY.
     */
    public static final EnumEntryList daysOfWeek = ComposeUtils.createEnumEntries(DayOfWeek.values());
}
