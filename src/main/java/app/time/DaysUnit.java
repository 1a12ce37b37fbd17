/*
 * Day-based unit holding a positive day count, serialized with DayBasedDateTimeUnitSerializer.
 * Equality and hashing depend only on days.
 */
package app.time;

import kotlinx.serialization.Serializable;
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer;

@Serializable(with = DayBasedDateTimeUnitSerializer.class)
public final class DaysUnit extends PeriodUnit {

    public static final DaysUnitCompanion Companion = new DaysUnitCompanion();
    public final int days;

    public DaysUnit(int days) {
        this.days = days;
        // days is assigned first, but a failed check still aborts construction: DaysUnit(0) throws
        // "Unit duration must be positive, but was 0 days."
        if (days <= 0) {
            String concatIntStrings = "Unit duration must be positive, but was " + days + " days.";
            throw new IllegalArgumentException(concatIntStrings.toString());
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof DaysUnit) && this.days == ((DaysUnit) other).days;
    }

    @Override
    public final int hashCode() {
        // Example: 7 days gives 7 ^ 65536 = 65543.
        return this.days ^ 65536;
    }

    @Override
    public final String toString() {
        int i = this.days;
        // Multiples of seven print as weeks: 14 gives "2-WEEK", 7 gives "WEEK" and 3 gives
        // "3-DAY".
        return i % 7 == 0 ? DateTimeUnit.formatUnit(i / 7, "WEEK") : DateTimeUnit.formatUnit(i, "DAY");
    }
}
