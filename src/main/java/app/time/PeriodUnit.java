package app.time;

import app.serialization.SerializedWith;
import app.serializers.PeriodUnitSerializer;

/**
 * The annotation routes subclasses through PeriodUnitSerializer.
 */
@SerializedWith(with = PeriodUnitSerializer.class)
public abstract class PeriodUnit extends DateTimeUnit {

    public static final PeriodUnitCompanion Companion = new PeriodUnitCompanion();
}
