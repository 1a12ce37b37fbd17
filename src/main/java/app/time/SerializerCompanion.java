/*
 * Serializer accessor returning the shared MonthBasedDateTimeUnitSerializer instance for
 * month-based units.
 */
package app.time;

import kotlinx.serialization.KSerializer;
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer;

public final class SerializerCompanion {

    public final KSerializer serializer() {
        return MonthBasedDateTimeUnitSerializer.INSTANCE;
    }
}
