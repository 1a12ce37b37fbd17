package app.time;

import app.serialization.ValueSerializer;
import app.serializers.DaysUnitSerializer;

public final class DaysUnitCompanion {

    public final ValueSerializer serializer() {
        // Every call returns the same shared instance.
        return DaysUnitSerializer.INSTANCE;
    }
}
