package app.time;

import app.serialization.ValueSerializer;
import app.serializers.OffsetSerializer;

public final class OffsetCompanion {

    public final ValueSerializer serializer() {
        // Every call returns the same shared instance.
        return OffsetSerializer.INSTANCE;
    }
}
