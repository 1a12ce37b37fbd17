package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Flow helpers the repositories pass their Room flows through. */
object PreferenceReader {
    /** Drops a re-emission equal to the last value (a Room flow re-runs on any change of its tables). */
    fun <T> wrap(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
