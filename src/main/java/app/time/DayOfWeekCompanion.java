package app.time;

import app.serialization.ValueSerializer;
import app.serializers.DayOfWeekSerializer;

public final class DayOfWeekCompanion {

    public final ValueSerializer serializer() {
        // Every call returns the same shared instance.
        return DayOfWeekSerializer.INSTANCE;
    }
}
