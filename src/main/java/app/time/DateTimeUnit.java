/*
 * Abstract root of the date-time unit types, serialized through DateTimeUnitSerializer, which
 * Companion exposes. Its static initializer builds unit values at class load and keeps the one-day
 * DaysUnit in oneDay. formatUnit produces the text used by subclass toString.
 */
package app.time;

import kotlinx.serialization.Serializable;
import kotlinx.datetime.serializers.DateTimeUnitSerializer;

@Serializable(with = DateTimeUnitSerializer.class)
public abstract class DateTimeUnit {

    public static final DateTimeUnitCompanion Companion = new DateTimeUnitCompanion();
    public static final DaysUnit oneDay;
    static {
        // Multiplies a one-nanosecond time unit by 1000 three times and by 60 twice, which reaches
        // one hour.
        new kotlinx.datetime.DateTimeUnit.TimeBased(1L).times(1000).times(1000).times(1000).times(60).times(60);
        oneDay = new DaysUnit(1);
        // Each count is computed as a long and narrowed to int; if narrowing changes it,
        // ArithmeticException aborts class initialization. Here the counts are 7, 3, 12 and 1200,
        // all in range.
        long weekDays = (long) 1 * 7;
        int weekDaysInt = (int) weekDays;
        if (weekDays != weekDaysInt) {
            throw new ArithmeticException();
        }
        new DaysUnit(weekDaysInt);
        new kotlinx.datetime.DateTimeUnit.MonthBased(1);
        long quarterMonths = (long) 1 * 3;
        int quarterMonthsInt = (int) quarterMonths;
        if (quarterMonths != quarterMonthsInt) {
            throw new ArithmeticException();
        }
        new kotlinx.datetime.DateTimeUnit.MonthBased(quarterMonthsInt);
        long yearMonths = (long) 1 * 12;
        int checkRangeForInt = (int) yearMonths;
        if (yearMonths != checkRangeForInt) {
            throw new ArithmeticException();
        }
        new kotlinx.datetime.DateTimeUnit.MonthBased(checkRangeForInt);
        long centuryMonths = (long) checkRangeForInt * 100;
        int centuryMonthsInt = (int) centuryMonths;
        if (centuryMonths != centuryMonthsInt) {
            throw new ArithmeticException();
        }
        new kotlinx.datetime.DateTimeUnit.MonthBased(centuryMonthsInt);
    }

    /**
     * (1, "DAY") gives "DAY" and (3, "DAY") gives "3-DAY".
     */
    public static String formatUnit(int amount, String baseName) {
        return amount == 1 ? baseName : amount + "-" + baseName;
    }
}
