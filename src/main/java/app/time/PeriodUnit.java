/*
 * Abstract date-based branch of DateTimeUnit that DaysUnit extends, serialized with
 * DateBasedDateTimeUnitSerializer.
 */
package app.time;

import kotlinx.serialization.Serializable;
import kotlinx.datetime.serializers.DateBasedDateTimeUnitSerializer;

@Serializable(with = DateBasedDateTimeUnitSerializer.class)
public abstract class PeriodUnit extends DateTimeUnit {

    public static final PeriodUnitCompanion Companion = new PeriodUnitCompanion();
}
