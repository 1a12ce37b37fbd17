/*
 * Serializer accessor returning the shared DateTimeUnitSerializer instance.
 */
package app.time;

import kotlinx.serialization.KSerializer;
import kotlinx.datetime.serializers.DateTimeUnitSerializer;

public final class DateTimeUnitCompanion {

    public final KSerializer serializer() {
        return DateTimeUnitSerializer.INSTANCE;
    }
}
