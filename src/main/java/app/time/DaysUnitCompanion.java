/*
 * Serializer accessor returning the shared DayBasedDateTimeUnitSerializer instance for day units.
 */
package app.time;

import kotlinx.serialization.KSerializer;
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer;

public final class DaysUnitCompanion {

    public final KSerializer serializer() {
        return DayBasedDateTimeUnitSerializer.INSTANCE;
    }
}
