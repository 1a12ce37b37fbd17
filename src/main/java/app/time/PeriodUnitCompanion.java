/*
 * Serializer accessor returning the shared DateBasedDateTimeUnitSerializer instance for date-based
 * units.
 */
package app.time;

import kotlinx.serialization.KSerializer;
import kotlinx.datetime.serializers.DateBasedDateTimeUnitSerializer;

public final class PeriodUnitCompanion {

    public final KSerializer serializer() {
        return DateBasedDateTimeUnitSerializer.INSTANCE;
    }
}
