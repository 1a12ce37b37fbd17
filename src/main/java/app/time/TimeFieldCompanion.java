package app.time;

import app.serialization.ValueSerializer;
import app.serializers.TimeFieldSerializer;

public final class TimeFieldCompanion {

    public final ValueSerializer serializer() {
        // Every call returns the same shared instance.
        return TimeFieldSerializer.INSTANCE;
    }
}
