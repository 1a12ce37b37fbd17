/*
 * Serializer accessor returning the shared TimeZoneSerializer instance.
 */
package app.time;

import kotlinx.serialization.KSerializer;
import kotlinx.datetime.serializers.TimeZoneSerializer;

public final class TimeZoneCompanion {

    public final KSerializer serializer() {
        return TimeZoneSerializer.INSTANCE;
    }
}
