/*
 * Serializer accessor returning the shared UtcOffsetSerializer instance.
 */
package app.time;

import kotlinx.serialization.KSerializer;
import kotlinx.datetime.serializers.UtcOffsetSerializer;

public final class OffsetCompanion {

    public final KSerializer serializer() {
        return UtcOffsetSerializer.INSTANCE;
    }
}
