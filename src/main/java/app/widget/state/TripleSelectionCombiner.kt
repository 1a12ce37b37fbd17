/*
 * Applies the same rule as the four-input combiner to three statuses. It returns the unfiltered
 * value as soon as any input equals it, and otherwise returns a new DisconnectedState built with
 * null.
 */
package app.widget.state

import app.connection.ConnectionStatus
import app.connection.DisconnectedState
import app.connection.NoFilterState

internal object TripleSelectionCombiner {

    // unfiltered if any status is unfiltered, otherwise a new disconnected state
    internal fun combine(
        first: ConnectionStatus,
        second: ConnectionStatus,
        third: ConnectionStatus
    ): ConnectionStatus {
        return if (first == NoFilterState.unfiltered || second == NoFilterState.unfiltered || third == NoFilterState.unfiltered) NoFilterState.unfiltered else
            DisconnectedState(null)
    }
}
