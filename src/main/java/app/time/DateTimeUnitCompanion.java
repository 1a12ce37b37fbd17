package app.time;

import app.serialization.ValueSerializer;
import app.serializers.DateTimeUnitSerializer;

public final class DateTimeUnitCompanion {

    public final ValueSerializer serializer() {
        // Every call returns the same shared instance.
        return DateTimeUnitSerializer.INSTANCE;
    }
}
