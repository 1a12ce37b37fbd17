/*
 * Serializer accessor returning the shared TimeBasedDateTimeUnitSerializer instance for time-based
 * units.
 */
package app.time;

import kotlinx.serialization.KSerializer;
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer;

public final class TimeFieldCompanion {

    public final KSerializer serializer() {
        return TimeBasedDateTimeUnitSerializer.INSTANCE;
    }
}
