package app.time;

import app.serialization.ValueSerializer;
import app.serializers.TimeZoneSerializer;

public final class TimeZoneCompanion {

    public final ValueSerializer serializer() {
        // Every call returns the same shared instance.
        return TimeZoneSerializer.INSTANCE;
    }
}
