/*
 * java.time.DayOfWeek constants as Kotlin EnumEntries, in declaration order from MONDAY to SUNDAY.
 */
package app.time;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.time.DayOfWeek;

public abstract class DayOfWeekValues {

    public static final EnumEntries<DayOfWeek> daysOfWeek = EnumEntriesKt.enumEntries(DayOfWeek.values());
}
