package app.time;

import app.serialization.SerializedWith;
import app.serializers.DateTimeUnitSerializer;

@SerializedWith(with = DateTimeUnitSerializer.class)
public abstract class DateTimeUnit {

    public static final DateTimeUnitCompanion Companion = new DateTimeUnitCompanion();
    public static final DaysUnit oneDay;
    static {
        new TimeScale(1L).multiply(1000).multiply(1000).multiply(1000).multiply(60).multiply(60);
        oneDay = new DaysUnit(1);
        long weekDays = (long) 1 * 7;
        int weekDaysInt = (int) weekDays;
        // Each product must fit in an int. An ArithmeticException here fails class initialization
        // and makes the class unusable.
        if (weekDays != weekDaysInt) {
            throw new ArithmeticException();
        }
        new DaysUnit(weekDaysInt);
        new MonthUnit(1);
        long quarterMonths = (long) 1 * 3;
        int quarterMonthsInt = (int) quarterMonths;
        if (quarterMonths != quarterMonthsInt) {
            throw new ArithmeticException();
        }
        new MonthUnit(quarterMonthsInt);
        long yearMonths = (long) 1 * 12;
        int checkRangeForInt = (int) yearMonths;
        if (yearMonths != checkRangeForInt) {
            throw new ArithmeticException();
        }
        new MonthUnit(checkRangeForInt);
        // 12 * 100 = 1200 months, well inside int range.
        long centuryMonths = (long) checkRangeForInt * 100;
        int centuryMonthsInt = (int) centuryMonths;
        if (centuryMonths != centuryMonthsInt) {
            throw new ArithmeticException();
        }
        new MonthUnit(centuryMonthsInt);
    }

    public static String formatUnit(int amount, String baseName) {
        // An amount of 1 gives the bare name. Other amounts give "amount-NAME", e.g. "3-DAY".
        return amount == 1 ? baseName : amount + "-" + baseName;
    }
}
