/*
 * Serializer accessor returning the shared DayOfWeekSerializer instance.
 */
package app.time;

import kotlinx.serialization.KSerializer;
import kotlinx.datetime.serializers.DayOfWeekSerializer;

public final class DayOfWeekCompanion {

    public final KSerializer serializer() {
        return DayOfWeekSerializer.INSTANCE;
    }
}
