package app.time;

import app.serialization.ValueSerializer;
import app.serializers.PeriodUnitSerializer;

public final class PeriodUnitCompanion {

    public final ValueSerializer serializer() {
        // Every call returns the same shared instance.
        return PeriodUnitSerializer.INSTANCE;
    }
}
