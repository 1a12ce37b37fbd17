package app.time;

import app.serialization.ValueSerializer;
import app.serializers.CompanionSerializer;

public final class SerializerCompanion {

    public final ValueSerializer serializer() {
        // Every call returns the same shared instance.
        return CompanionSerializer.INSTANCE;
    }
}
