/*
 * TemporalQuery that pulls a ZoneOffset out of a temporal via ZoneOffset.from, which throws
 * DateTimeException when none is present.
 */
package app.time;

import java.time.ZoneOffset;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

public final class ZoneOffsetQuery implements TemporalQuery {

    @Override
    public final Object queryFrom(TemporalAccessor temporal) {
        return ZoneOffset.from(temporal);
    }
}
